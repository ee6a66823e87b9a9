/*
 * Plain public fields, all null until set; each name joins a short prefix with the id, key, secret
 * or certificate name it holds.
 */
package com.netease.nimlib.sdk.mixpush;

/**
 * The vendors' push settings.
 */
public class MixPushConfig {
    public String xmAppId;

    public String xmAppKey;

    public String xmCertificateName;

    public String hwCertificateName;

    public String mzAppId;

    public String mzAppKey;

    public String mzCertificateName;

    public String vivoCertificateName;

    public String oppoAppId;

    public String oppoAppKey;

    public String oppoAppSercet;

    public String oppoCertificateName;
}
