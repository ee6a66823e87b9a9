package stubserver;

import com.netease.nimlib.net.packet.PacketHeader;
import com.netease.nimlib.net.packet.marshal.Property;
import com.netease.nimlib.net.packet.marshal.StringLongMap;
import com.netease.nimlib.net.packet.pack.Pack;
import com.netease.nimlib.net.packet.pack.PackHelper;
import com.netease.nimlib.net.packet.pack.Unpack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the messaging server that the SDK talks to, which is not part of this project. It
 * listens on loopback and keeps everything in memory: who is online on which connections, who has
 * ever logged in, channels and their members, events stored for accounts that were away, and
 * missed-call records. It speaks the frames of PacketHeader and answers from what it was sent.
 */
public final class MessagingServer {
    private static final int SIGNALLING = 15;
    private static final int CLOSE = 1, JOIN = 2, INVITE = 3, CANCEL_INVITE = 4, REJECT = 5, ACCEPT = 6, LEAVE = 7, CONTROL = 8;

    private final ServerSocket serverSocket;
    private final long memberTtl;
    private final List<Connection> connections = new ArrayList<>();
    private final Set<String> known = new HashSet<>();
    private final List<String> logins = new ArrayList<>();
    private final Map<String, Channel> channels = new LinkedHashMap<>();
    private final Map<String, List<Property>> storedEvents = new HashMap<>();
    private final Map<String, List<Property>> records = new HashMap<>();
    private final Map<String, Long> uids = new HashMap<>();
    private final Map<String, Integer> requestCounts = new HashMap<>();
    private long lastId;

    private MessagingServer(int port, long memberTtl) throws IOException {
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.memberTtl = memberTtl;
    }

    /**
     * Listens on a loopback port (0: any free one). A member's time in a channel is memberTtl ms
     * from its join or its last refresh.
     */
    public static MessagingServer start(int port, long memberTtl) throws IOException {
        final MessagingServer server = new MessagingServer(port, memberTtl);
        daemon(new Runnable() {
            @Override
            public void run() {
                server.accept();
            }
        });
        return server;
    }

    /**
     * Where it listens, as host:port, the form of the setting nim.link.
     */
    public String getAddress() {
        return serverSocket.getInetAddress().getHostAddress() + ":" + serverSocket.getLocalPort();
    }

    /**
     * Each login let in, as "account appKey".
     */
    public synchronized List<String> getLogins() {
        return new ArrayList<>(logins);
    }

    public synchronized boolean hasChannel(String channelId) {
        return channels.containsKey(channelId);
    }

    /**
     * How many frames with these ids came in.
     */
    public synchronized int countRequests(int sid, int cid) {
        Integer count = requestCounts.get(sid + "/" + cid);
        return count == null ? 0 : count;
    }

    public void stop() throws IOException {
        serverSocket.close();
        synchronized (this) {
            for (Connection connection : new ArrayList<>(connections)) {
                connection.socket.close();
            }
        }
    }

    private static void daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "stub-server");
        thread.setDaemon(true);
        thread.start();
    }

    private void accept() {
        try {
            while (true) {
                final Connection connection = new Connection(serverSocket.accept());
                synchronized (this) {
                    connections.add(connection);
                }
                daemon(new Runnable() {
                    @Override
                    public void run() {
                        serve(connection);
                    }
                });
            }
        } catch (IOException e) {
            // stopped
        }
    }

    private void serve(Connection connection) {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(connection.socket.getInputStream()));
            while (true) {
                Unpack frame = PacketHeader.readFrame(in);
                PacketHeader header = new PacketHeader(frame);
                synchronized (this) {
                    String key = header.getServiceId() + "/" + header.getCommandId();
                    requestCounts.put(key, countRequests(header.getServiceId(), header.getCommandId()) + 1);
                    handle(connection, header, frame);
                }
            }
        } catch (IOException | RuntimeException | JSONException e) {
            // the client went, or sent what this server cannot read
        } finally {
            synchronized (this) {
                connections.remove(connection);
            }
        }
    }

    private void handle(Connection from, PacketHeader header, Unpack body) throws IOException, JSONException {
        int sid = header.getServiceId();
        int cid = header.getCommandId();
        if (sid == 2 && cid == 2) {
            login(from, header, body);
        } else if (from.account == null) {
            reply(from, header, 403, new Pack());
        } else if (sid == SIGNALLING && cid == 11) {
            dropAcked(storedEvents.get(from.account), body, 22);
        } else if (sid == 9 && cid == 11) {
            dropAcked(records.get(from.account), body, 12);
        } else if (sid == 1 && cid == 9) {
            callNotify(from, body);
            reply(from, header, PacketHeader.RES_SUCCESS, new Pack());
        } else if (sid == SIGNALLING) {
            dropExpiredMembers();
            Pack answer = new Pack();
            int code = signalling(from, cid, PackHelper.unpackProperty(body), answer);
            reply(from, header, code, code == PacketHeader.RES_SUCCESS ? answer : new Pack());
        } else {
            reply(from, header, 404, new Pack());
        }
    }

    private void login(Connection from, PacketHeader header, Unpack body) throws IOException {
        String account = body.popString("utf-8");
        String token = body.popString("utf-8");
        String appKey = body.popString("utf-8");
        // Any non-empty token is let in here, whatever the account; the real server answers 302
        // when the token does not match the account.
        if (account.isEmpty() || token.isEmpty()) {
            reply(from, header, 302, new Pack());
            return;
        }
        from.account = account;
        known.add(account);
        logins.add(account + " " + appKey);
        reply(from, header, PacketHeader.RES_SUCCESS, new Pack());

        dropExpiredMembers();
        List<Property> channelList = new ArrayList<>();
        for (Channel channel : channels.values()) {
            if (channel.members.containsKey(account)) {
                channelList.add(channel.toProperty(true));
            }
        }
        push(from, SIGNALLING, 13, list(storedEvents.get(account)));
        push(from, SIGNALLING, 14, list(channelList));
        push(from, 9, 10, list(records.get(account)));
    }

    private static Pack list(List<Property> properties) {
        Pack pack = new Pack();
        pack.putInt(properties == null ? 0 : properties.size());
        if (properties != null) {
            for (Property property : properties) {
                pack.putProperty(property);
            }
        }
        return pack;
    }

    /**
     * Drops the stored items whose id (under idTag) the ack names.
     */
    private static void dropAcked(List<Property> stored, Unpack body, int idTag) {
        Set<Long> ids = new HashSet<>();
        for (int count = body.readInt(); count > 0; count--) {
            ids.add(body.popLong());
        }
        if (stored != null) {
            for (Iterator<Property> iterator = stored.iterator(); iterator.hasNext(); ) {
                if (ids.contains(iterator.next().getLong(idTag))) {
                    iterator.remove();
                }
            }
        }
    }

    private void dropExpiredMembers() {
        long now = System.currentTimeMillis();
        for (Channel channel : channels.values()) {
            for (Iterator<Member> iterator = channel.members.values().iterator(); iterator.hasNext(); ) {
                if (iterator.next().expireTime <= now) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Answers one signalling request; the body of a 200 answer goes into answer.
     */
    private int signalling(Connection from, int cid, Property request, Pack answer) throws IOException, JSONException {
        String account = from.account;
        long now = System.currentTimeMillis();
        boolean offline = request.getInteger(21) == 1;
        if (cid == 1) {
            String name = request.getString(2);
            for (Channel channel : channels.values()) {
                if (!name.isEmpty() && name.equals(channel.name)) {
                    return 10405;
                }
            }
            Channel channel = new Channel(String.valueOf(++lastId), request.getInteger(1), name, request.getString(7), account, now);
            channels.put(channel.id, channel);
            answer.putProperty(channel.toProperty(false));
            return PacketHeader.RES_SUCCESS;
        }
        Channel channel = channels.get(request.getString(3));
        if (channel == null) {
            return 10404;
        }
        Member member = channel.members.get(account);
        String target = request.getString(11);
        switch (cid) {
            case 2:
                if (member == null) {
                    return 10406;
                }
                member.expireTime = now + memberTtl;
                channel.expireTime = member.expireTime;
                answer.putProperty(channel.toProperty(true));
                return PacketHeader.RES_SUCCESS;
            case 3:
                channels.remove(channel.id);
                channel.closed = true;
                toOthers(channel, account, event(channel, CLOSE, account, request), offline);
                return PacketHeader.RES_SUCCESS;
            case 4:
                if (member != null) {
                    return 10407;
                }
                member = new Member(account, request.getLong(9), now, now + memberTtl);
                channel.members.put(account, member);
                Property joined = event(channel, JOIN, account, request);
                joined.put(19, new JSONObject().put("type", JOIN).put("member", member.toJson()).toString());
                toOthers(channel, account, joined, offline);
                answer.putProperty(channel.toProperty(true));
                return PacketHeader.RES_SUCCESS;
            case 5:
                if (member == null) {
                    return 10406;
                }
                channel.members.remove(account);
                toOthers(channel, account, event(channel, LEAVE, account, request), offline);
                return PacketHeader.RES_SUCCESS;
            case 6:
            case 7:
                return deliver(target, event(channel, cid == 6 ? INVITE : CANCEL_INVITE, account, request), offline);
            case 8:
            case 9:
                Property ack = event(channel, cid == 9 ? ACCEPT : REJECT, account, request);
                for (Connection other : online(account)) {
                    if (other != from) {
                        push(other, SIGNALLING, 12, pack(ack));
                    }
                }
                return deliver(target, ack, offline);
            case 10:
                Property control = event(channel, CONTROL, account, request);
                if (!target.isEmpty()) {
                    return deliver(target, control, offline);
                }
                toOthers(channel, account, control, offline);
                return PacketHeader.RES_SUCCESS;
            case 15:
                answer.putProperty(channel.toProperty(true));
                return PacketHeader.RES_SUCCESS;
            default:
                return 404;
        }
    }

    /**
     * An event's property: its channel, who raised it, and what the request gave for it.
     */
    private Property event(Channel channel, int type, String account, Property request) throws JSONException {
        Property event = channel.toProperty(false);
        event.put(10, account);
        for (int tag : new int[]{11, 12, 13, 14, 15, 16, 20}) {
            if (request.has(tag)) {
                event.put(tag, request.getString(tag));
            }
        }
        event.put(19, new JSONObject().put("type", type).toString());
        event.put(24, System.currentTimeMillis());
        return event;
    }

    private void toOthers(Channel channel, String account, Property event, boolean offline) throws IOException {
        for (String member : channel.members.keySet()) {
            if (!member.equals(account)) {
                deliver(member, event, offline);
            }
        }
    }

    /**
     * Pushes the event to the account's clients; for an account that is away, stores it when
     * offline is enabled (10201) or drops it (10202); 404 for an account that never logged in.
     */
    private int deliver(String account, Property event, boolean offline) throws IOException {
        List<Connection> clients = online(account);
        for (Connection client : clients) {
            push(client, SIGNALLING, 11, pack(event));
        }
        if (!clients.isEmpty()) {
            return PacketHeader.RES_SUCCESS;
        }
        if (!known.contains(account)) {
            return 404;
        }
        if (!offline) {
            return 10202;
        }
        Property stored = copy(event);
        stored.put(22, ++lastId);
        stored(storedEvents, account).add(stored);
        return 10201;
    }

    /**
     * A call notify: the call gets a new channel id and time; each listed account that is online
     * gets it, each one that is away a missed-call record.
     */
    private void callNotify(Connection from, Unpack body) throws IOException, JSONException {
        byte type = body.popByte();
        List<String> accounts = new ArrayList<>();
        for (int count = body.readInt(); count > 0; count--) {
            accounts.add(body.popString("utf-8"));
        }
        body.popString("utf-8");
        body.popString("utf-8");
        Property option = PackHelper.unpackProperty(body);
        String extra = body.popString("utf-8");

        long channelId = ++lastId;
        long now = System.currentTimeMillis();
        StringLongMap uidMap = new StringLongMap();
        for (String account : accounts) {
            if (!uids.containsKey(account)) {
                uids.put(account, (long) uids.size() + 1);
            }
            uidMap.map.put(account, uids.get(account));
        }
        String token = UUID.randomUUID().toString();
        for (String account : accounts) {
            List<Connection> clients = online(account);
            if (clients.isEmpty()) {
                long id = ++lastId;
                Property record = new Property();
                record.put(10, new JSONObject().put("id", id).put("state", 1).put("type", type)
                        .put("from", from.account).put("to", account).put("time", now).toString());
                record.put(12, id);
                stored(records, account).add(record);
            }
            for (Connection client : clients) {
                Pack notify = new Pack();
                notify.putLong(now);
                notify.putByte(type);
                notify.putLong(channelId);
                notify.putString(from.account);
                notify.putLong(0);
                notify.putInt(0);
                notify.putInt(0);
                notify.putInt(0);
                notify.putMarshallable(uidMap);
                notify.putString(token);
                notify.putString("");
                notify.putProperty(option);
                notify.putString(extra);
                push(client, 9, 2, notify);
            }
        }
    }

    private List<Connection> online(String account) {
        List<Connection> clients = new ArrayList<>();
        for (Connection connection : connections) {
            if (account.equals(connection.account)) {
                clients.add(connection);
            }
        }
        return clients;
    }

    private static List<Property> stored(Map<String, List<Property>> store, String account) {
        if (!store.containsKey(account)) {
            store.put(account, new ArrayList<Property>());
        }
        return store.get(account);
    }

    private static Pack pack(Property property) {
        Pack pack = new Pack();
        pack.putProperty(property);
        return pack;
    }

    private static Property copy(Property property) {
        return PackHelper.unpackProperty(new Unpack(pack(property).toByteArray()));
    }

    private static void reply(Connection to, PacketHeader request, int code, Pack body) throws IOException {
        new PacketHeader(request.getServiceId(), request.getCommandId(), request.getSerial(), (short) code).writeFrame(to.out, body);
    }

    private static void push(Connection to, int sid, int cid, Pack body) {
        try {
            new PacketHeader((byte) sid, (byte) cid, 0, PacketHeader.RES_SUCCESS).writeFrame(to.out, body);
        } catch (IOException e) {
            // that client is going; its reader drops it
        }
    }

    private static final class Connection {
        final Socket socket;
        final DataOutputStream out;
        String account;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        }
    }

    private static final class Member {
        final String account;
        final long uid;
        final long createTime;
        long expireTime;

        Member(String account, long uid, long createTime, long expireTime) {
            this.account = account;
            this.uid = uid;
            this.createTime = createTime;
            this.expireTime = expireTime;
        }

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("accid", account).put("uid", uid).put("createTime", createTime).put("expireTime", expireTime);
        }
    }

    private final class Channel {
        final String id;
        final int type;
        final String name;
        final String ext;
        final String creator;
        final long createTime;
        long expireTime;
        boolean closed;
        final Map<String, Member> members = new LinkedHashMap<>();

        Channel(String id, int type, String name, String ext, String creator, long createTime) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.ext = ext;
            this.creator = creator;
            this.createTime = createTime;
            this.expireTime = createTime + memberTtl;
        }

        /**
         * Tags 1 to 8, and with members, tag 18 the members' JSON array.
         */
        Property toProperty(boolean withMembers) {
            Property property = new Property();
            property.put(1, type);
            property.put(2, name);
            property.put(3, id);
            property.put(4, createTime);
            property.put(5, expireTime);
            property.put(6, creator);
            property.put(7, ext);
            property.put(8, closed ? 1 : 0);
            if (withMembers) {
                JSONArray array = new JSONArray();
                try {
                    for (Member member : members.values()) {
                        array.put(member.toJson());
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                property.put(18, array.toString());
            }
            return property;
        }
    }
}
