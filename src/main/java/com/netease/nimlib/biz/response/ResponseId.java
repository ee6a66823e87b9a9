package com.netease.nimlib.biz.response;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the service id and the command ids whose bodies a Response class parses.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ResponseId {
    /**
     * RUNTIME retention is needed because HandlerTable reads this annotation by reflection when it
     * loads.
     */
    int sid();

    /**
     * Each command id is joined with the service id as "sid/cid" to form the table key.
     */
    String[] cids();
}
