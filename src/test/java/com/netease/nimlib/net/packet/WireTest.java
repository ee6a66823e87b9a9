/*
 * Checks the packet layer directly: a Property packed into a Pack and read back with PackHelper,
 * and the response parsers that parse picks from a command pair and body. The channel helper fills
 * the tags the channel parsers read, so each test varies only the members JSON or the event body.
 * Runs under Robolectric, which provides the org.json classes the map check uses.
 */
package com.netease.nimlib.net.packet;

import com.netease.nimlib.avsignalling.parser.ChannelInfoParser;
import com.netease.nimlib.avsignalling.parser.SignallingEventParser;
import com.netease.nimlib.avsignalling.response.QueryChannelResponse;
import com.netease.nimlib.avsignalling.response.SyncChannelListResponse;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.net.packet.pack.Pack;
import com.netease.nimlib.net.packet.pack.PackHelper;
import com.netease.nimlib.net.packet.pack.Unpack;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.MemberInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import static com.dorrobex.zhaofei.nim.SdkTestBase.parse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * Marshalling, and the parsers that read what it carries.
 */
@RunWith(RobolectricTestRunner.class)
public class WireTest {

    /**
     * One valid member entry: account a with uid 7.
     */
    private static final String MEMBER = "{\"accid\":\"a\",\"uid\":7,\"createTime\":1,\"expireTime\":2}";

    /**
     * Type from ChannelType.VIDEO, name room plus id, the id, a creation time, creator and an
     * explicit null; members is raw JSON text, or null to leave that tag out.
     */
    private static Property channel(String id, String members) {
        Property property = new Property();
        property.put(1, ChannelType.VIDEO.getValue());
        property.put(2, "room " + id);
        property.put(3, id);
        property.put(4, 100L);
        property.put(6, "creator");
        property.put(7, null);
        property.put(18, members);
        return property;
    }

    @Test
    public void propertyRoundTripWritesMapsAsJsonAndReadsMissingTagsEmpty() throws Exception {
        // A null value is not written, a map is written as JSON text, and a tag never set reads as
        // an empty string or zero; an empty event body parses as UN_KNOW.
        Property property = new Property();
        property.put(1, 42);
        property.put(2, "名字");
        property.put(16, Collections.singletonMap("k", "v"));
        property.put(5, null);
        Pack pack = new Pack();
        pack.putProperty(property);

        Property read = PackHelper.unpackProperty(new Unpack(pack.toByteArray()));

        assertEquals(42, read.getInteger(1));
        assertEquals("名字", read.getString(2));
        assertEquals("v", new JSONObject(read.getString(16)).getString("k"));
        assertFalse(read.has(5));
        assertEquals("", read.getString(19));
        assertEquals(0, read.getLong(22));
        assertEquals(SignallingEventType.UN_KNOW, SignallingEventParser.parseEventType(read));
    }

    @Test
    public void queryChannelResponseReadsChannelAndMembersOnlyWhereTheCommandHasThem() throws Exception {
        Pack body = new Pack();
        body.putProperty(channel("c1", "[" + MEMBER + "]"));

        // The same body under command 4 yields channel and members, under command 1 only the
        // channel, with the member list left null.
        QueryChannelResponse joined = (QueryChannelResponse) parse(15, 4, body);
        QueryChannelResponse created = (QueryChannelResponse) parse(15, 1, body);

        assertEquals("c1", joined.getChannelInfo().getChannelId());
        assertEquals(ChannelType.VIDEO, joined.getChannelInfo().getType());
        assertEquals("creator", joined.getChannelInfo().getCreatorAccountId());
        assertEquals(7, joined.getMemberList().get(0).getUid());
        assertEquals("room c1", created.getChannelInfo().getChannelName());
        assertNull(created.getMemberList());
    }

    @Test
    public void syncChannelListResponseReadsEveryChannel() throws Exception {
        Pack body = new Pack();
        // The count comes first, then one property per channel; an empty members array gives an
        // empty list rather than null.
        body.putInt(2);
        body.putProperty(channel("c1", "[" + MEMBER + "]"));
        body.putProperty(channel("c2", "[]"));

        SyncChannelListResponse response = (SyncChannelListResponse) parse(15, 14, body);

        assertEquals("c1", response.getSyncEvents().get(0).getChannelFullInfo().getChannelId());
        assertEquals("a", response.getSyncEvents().get(0).getChannelFullInfo().getMembers().get(0).getAccountId());
        assertEquals(0, response.getSyncEvents().get(1).getChannelFullInfo().getMembers().size());
    }

    @Test
    public void eventParserDropsBadTypesAndJoinsWithoutMember() {
        // Malformed JSON in the event body gives UN_KNOW; a join body with no member still types
        // as JOIN, but buildEvent returns null for it.
        Property bad = channel("c1", null);
        bad.put(19, "{not json");
        Property join = channel("c1", null);
        join.put(19, "{\"type\":2}");

        assertEquals(SignallingEventType.UN_KNOW, SignallingEventParser.parseEventType(bad));
        assertEquals(SignallingEventType.JOIN, SignallingEventParser.parseEventType(join));
        assertNull(SignallingEventParser.buildEvent(join, SignallingEventType.JOIN));
    }

    @Test
    public void parseMembersKeepsThoseBeforeABadOne() {
        // The second entry lacks accid and parsing stops there: the first member is kept and the
        // valid third one is dropped too.
        ArrayList<MemberInfo> members = ChannelInfoParser.parseMembers(channel("c1", "[" + MEMBER + ",{\"uid\":8}," + MEMBER + "]"));

        assertEquals(1, members.size());
        assertEquals("a", members.get(0).getAccountId());
    }
}
