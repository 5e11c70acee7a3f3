package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

import stubserver.LocalApiServer.Request;

/**
 * The app's API for the local stand-in server: accounts and tokens, device numbers, members (every
 * user is unpaid), SMS codes, orders (created unpaid; no payment ever completes them), benefit codes
 * (only those the server holds, none unless {@link #addEquityCode} is called), feedback, favourites,
 * upload credentials, lists from the data file {@code api.json}, and object counting computed from
 * the uploaded picture. Recognition, OCR, face-swap, AI and conversion services cannot be rebuilt:
 * their endpoints answer with the service's error, which the app shows.
 */
public final class Backend {
    /** The envelope codes the app's response parser reads. */
    public static final int OK = 200;
    public static final int TOKEN_INVALID = 401;
    /** The code of a feature that needs membership: the app opens the VIP centre. */
    public static final int NEEDS_VIP = 502;
    /** The code of a service that cannot be had here. */
    public static final int UNAVAILABLE = 503;
    public static final int FAILED = 0;

    private final LocalApiServer server;
    private final JsonObject data;
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);

    private final Map<String, String> deviceNumbers = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    /** Benefit codes the server holds, by code. */
    private final Map<String, JsonObject> equityCodes = new HashMap<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    /** The batches of tracking events the app reported (each a JSON list), in order. */
    public final List<String> trackedEvents = new ArrayList<>();

    /** One account: a tourist bound to a device number, or a user signed in by mobile. */
    public static final class User {
        public final long id;
        public final String token = UUID.randomUUID().toString().replace("-", "");
        public String device;
        public String mobile;
        public final long createtime = System.currentTimeMillis() / 1000;
        /** Benefit codes this user has redeemed, and the template ids kept as favourites. */
        public final List<String> redeemed = new ArrayList<>();
        public final Map<String, JsonObject> favourites = new LinkedHashMap<>();
        /** Counting runs per model, against the model's free uses. */
        public final Map<String, Integer> countRuns = new HashMap<>();

        User(long id) {
            this.id = id;
        }

        public boolean isMember() {
            return false;
        }
    }

    /** An order as it was created; no payment stand-in completes one, so it stays unpaid unless a test marks it paid. */
    public static final class Order {
        public final String orderNo;
        public final long userId;
        public final String kind;
        public final String goodsId;
        public final String price;
        public final String createtime = now();
        public boolean paid;

        Order(String orderNo, long userId, String kind, String goodsId, String price) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.kind = kind;
            this.goodsId = goodsId;
            this.price = price;
        }
    }

    /** An error the envelope carries back to the app. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    Backend(LocalApiServer server, JsonObject data) {
        this.server = server;
        this.data = data;
        routes();
    }

    /** Holds a benefit code that users may then redeem once each. */
    public synchronized void addEquityCode(String code, JsonObject info) {
        equityCodes.put(code, info);
    }

    /** The last SMS code sent to a mobile number (the SMS gateway here is the server's log). */
    public synchronized String captchaFor(String mobile) {
        return captchas.get(mobile);
    }

    synchronized JsonObject handle(Request request) {
        JsonObject envelope = new JsonObject();
        try {
            Function<Request, Object> route = routes.get(request.path);
            Object result;
            if (route != null) {
                result = route.apply(request);
            } else if (data.has(request.path)) {
                result = data.get(request.path);
            } else {
                throw new ApiError(FAILED, "接口不存在");
            }
            envelope.addProperty("code", OK);
            envelope.addProperty("message", "success");
            envelope.add("data", toJson(result));
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("message", e.getMessage());
            envelope.add("data", null);
        }
        return envelope;
    }

    /**
     * The HTTP status of an answer: a membership gate and a missing service are also HTTP errors,
     * so that the app's plain parsers (asClass) see them as failures too, with the same code.
     */
    static int httpStatus(JsonObject envelope) {
        int code = envelope.get("code").getAsInt();
        return code == NEEDS_VIP || code == UNAVAILABLE ? code : 200;
    }

    private JsonElement toJson(Object value) {
        if (value instanceof JsonElement) return withBase((JsonElement) value);
        if (value instanceof String) return new JsonPrimitive((String) value);
        return withBase(LocalApiServer.GSON.toJsonTree(value));
    }

    /** The data file names the server's own address as "{base}". */
    private JsonElement withBase(JsonElement json) {
        String text = json.toString();
        return text.contains("{base}") ? com.google.gson.JsonParser.parseString(text.replace("{base}", server.origin())) : json;
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // device, accounts, members
        on("/index/login/getdeviceno", this::deviceNo);
        on("/index/login/touristlogin", this::touristLogin);
        on("/index/login/get_captcha_v2", this::sendCaptcha);
        on("/index/login/login", this::smsLogin);
        on("/index/login/oneclicklogin", r -> {
            throw new ApiError(FAILED, "一键登录服务不可用，请使用验证码登录");
        });
        on("/index/member/getmember", r -> userInfo(user(r)));
        on("/index/member/checkmember", this::checkMember);
        on("/index/member/cancelaccount", r -> {
            usersByToken.remove(user(r).token);
            return "";
        });
        on("/index/member/check_agreement", r -> {
            JsonObject status = new JsonObject();
            status.addProperty("status", paidOrder(user(r)) ? 1 : -1);
            return status;
        });
        on("/index/statisticalquantity/authority_check", r -> {
            if (!user(r).isMember()) throw new ApiError(NEEDS_VIP, "开通会员后即可使用该功能");
            return "";
        });
        for (String done : new String[] {"/index/login/active", "/index/member/loglogintime",
                "/index/memberconfig/addlogincount", "/index/member/shortcutsupuserstatus", "/index/statisticalquantity/update_identify"}) {
            on(done, r -> "");
        }
        on("/index/member/uesequitycode", this::redeem);
        on("/index/version/checkversion", this::checkVersion);
        on("/index/help/getsuborderinfo", this::subscriptionInfo);
        on("/index/problem_feedback/save", this::saveFeedback);
        on("/api/event/inserteventjson", r -> {
            trackedEvents.add(r.param("data"));
            return "";
        });

        // VIP centre, goods and orders
        on("/index/cashier/first", r -> withGoods(data.getAsJsonObject("cashier_first").deepCopy(), "goods_info"));
        on("/index/index/get_common_info", r -> data.get("common_info"));
        on("/index/face/qyadvswitch", r -> {
            JsonObject config = data.getAsJsonObject("switch_config").deepCopy();
            withGoods(config.getAsJsonObject("retain_info"), "goods_info");
            withGoods(config.getAsJsonObject("guide_array").getAsJsonObject("guide_info"), "goods_info");
            return config;
        });
        on("/index/goods/getsvippackageandperiodnew", r -> {
            JsonObject center = data.getAsJsonObject("vip_center").deepCopy();
            center.add("taocan", data.get("goods"));
            return center;
        });
        on("/index/memberconfig/discountretentionpopup", r -> withGoods(data.getAsJsonObject("discount_popup").deepCopy(), "member"));
        for (String kind : new String[] {"wxpay", "alipay", "wxpayupgrade", "alipayupgrade", "wxpayldx", "alipayldx"}) {
            on("/index/order/" + kind, r -> order(r, kind));
        }

        // face-swap templates, favourites and purchases (lists are sent encoded, as the app decodes them)
        on("/index/quavedex/getcategorylist", r -> filter(data.getAsJsonArray("face_categories"), "type", r.param("type")));
        on("/index/quavedex/collectionbannerlist", r -> filter(data.getAsJsonArray("face_specials"), "type", r.param("type")));
        on("/index/quavedex/specialdetailscover", r -> find(data.getAsJsonArray("face_specials"), r.param("id")));
        on("/index/quavedex/previewpage", r -> encoded(templates(r.param("type"), r.param("cid")), 1, 1000));
        on("/index/quavedex/getvideolist", r -> encoded(templates(r.param("type"), r.param("cid")), r.intParam("page", 1), r.intParam("limit", 30)));
        on("/index/quavedex/previewpagevideoct", r -> encoded(filter(data.getAsJsonArray("face_templates"), "collection_id", r.param("collection_id")), 1, 1000));
        on("/index/quavedex/collectiondetails", r -> encoded(filter(data.getAsJsonArray("face_templates"), "collection_id", r.param("id")), r.intParam("page", 1), r.intParam("limit", 30)));
        on("/index/quavedex/videorecommendlistnew", r -> encoded(templates(r.param("type"), ""), r.intParam("page", 1), r.intParam("limit", 30)));
        on("/index/face/facevideolist", r -> encoded(templates("", ""), r.intParam("page", 1), r.intParam("limit", 30)));
        on("/index/face/facevideopreviewpage", r -> encoded(templates("", ""), 1, 1000));
        on("/index/face/purchasedvideolistspecial", r -> encoded(purchased(user(r), r.param("business_type")), r.intParam("page", 1), r.intParam("limit", 30)));
        on("/index/face/checkpurchased", r -> {
            user(r);
            JsonObject state = new JsonObject();
            state.addProperty("ispurchased", 0);
            state.addProperty("salesprice", data.getAsJsonObject("extra_service").get("salesprice").getAsString());
            return state;
        });
        on("/index/face/checkpurchasedpackage", r -> {
            user(r);
            JsonObject state = new JsonObject();
            state.addProperty("isUnlockAllCallShow", 0);
            state.addProperty("isUnlockAllWallPager", 0);
            return state;
        });
        on("/index/memberupgrade/addcollection", r -> {
            JsonObject template = find(data.getAsJsonArray("face_templates"), r.param("temp_id"));
            if (template == null) throw new ApiError(FAILED, "模板不存在");
            user(r).favourites.put(r.param("temp_id"), template);
            return "收藏成功";
        });
        on("/index/memberupgrade/delcollection", r -> {
            user(r).favourites.remove(r.param("temp_id"));
            return "已取消收藏";
        });
        on("/index/memberupgrade/collectionlistnew", r -> encoded(favourites(user(r), r.param("type")), r.intParam("page", 1), r.intParam("limit", 30)));
        on("/index/memberupgrade/previewpagevdandtpnew", r -> encoded(favourites(user(r), r.param("type")), 1, 1000));

        // lists filtered by their category
        on("/index/statisticalquantity/templatelist", r -> {
            JsonArray samples = filter(data.getAsJsonArray("count_samples"), "cid", r.param("cid")).deepCopy();
            for (JsonElement element : samples) {
                // A sample picture served here is annotated with the boxes counted in it.
                JsonObject sample = element.getAsJsonObject();
                String image = sample.get("image").getAsString();
                if (image.startsWith("{base}/static/")) {
                    sample.addProperty("image_result_param", LocalApiServer.GSON.toJson(
                            Blobs.boxes(LocalApiServer.picture(image.substring(6)), sample.get("name").getAsString())));
                }
            }
            return samples;
        });
        on("/index/template_demo/list", r -> filter(data.getAsJsonArray("count_demos"), "cid", r.param("cid")));
        on("/index/synthesis/clothing_list", r -> filter(data.getAsJsonArray("clothes"), "type", r.param("type")));

        // uploads
        on("/index/upload/stsauth", r -> encode(LocalApiServer.GSON.toJson(storageCredentials())));
        on("/index/upload/baidubos", r -> {
            Map<String, Object> credentials = storageCredentials();
            credentials.put("secretAccessKey", credentials.get("accessKeySecret"));
            credentials.put("sessionToken", credentials.get("securityToken"));
            credentials.put("expiration", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 3600_000)));
            return credentials;
        });
        on("/index/face/upload_text", r -> store("logs", r.files.get("file"), ".txt"));

        // computed from the uploaded picture
        on("/index/statisticalquantity/objectdetectionapi", this::countObjects);

        // services that cannot be rebuilt here: the service's error, which the app shows
        for (String path : new String[] {"/index/textin/main", "/index/wangyi/ocrapi", "/index/face/generalhandwritingocr",
                "/index/face/phototomanytext", "/index/face/callbacktext", "/index/statisticalquantity/tableidentification",
                "/index/taiben/getparsedlink", "/index/taiben/linktotext", "/index/taiben/audiototext",
                "/index/qingshan/main", "/index/qingshan/get_task_info", "/index/face/identify", "/index/aliapi/get_pos_info",
                "/index/picture_ability/scanimage", "/index/picture_ability/removemoire", "/index/picture_ability/sjsxcc",
                "/index/face/getimagedetectionnew", "/index/face/getkuangshiverify", "/index/face/submitfacetaskspecial",
                "/index/face/queryfacetask", "/index/face/chooseface", "/index/quavedex/usespecialinterface",
                "/index/painting_make/submitpaintingtemplate", "/index/painting_make/getpaintingprogress",
                "/index/face/peoplesexnew", "/index/face/peopleagenew", "/index/face/picturecolornew",
                "/index/face/new_peopleclear", "/index/face/get_image_reulst", "/index/face/savefacecoverandvideo"}) {
            on(path, r -> {
                throw new ApiError(UNAVAILABLE, "服务暂不可用，请稍后再试");
            });
        }
    }

    private void on(String path, Function<Request, Object> route) {
        routes.put(path, route);
    }

    // ---------------------------------------------------------------- accounts

    /** The user a request's token names; an unknown token is answered as a lapsed login. */
    private User user(Request r) {
        User user = usersByToken.get(r.header("token"));
        if (user == null) throw new ApiError(TOKEN_INVALID, "登录已失效，请重新登录");
        return user;
    }

    /** One number per device, found again from the device ids the app sends in its headers. */
    private Object deviceNo(Request r) {
        String key = r.header("androidid") + "|" + r.header("oaid") + "|" + r.header("imei") + "|" + r.header("mac");
        // When all four device ids are empty, the key is random, so each such request gets a new
        // device number instead of finding an earlier one.
        if (key.equals("|||")) key = UUID.randomUUID().toString();
        return deviceNumbers.computeIfAbsent(key, k -> "D" + ids.incrementAndGet());
    }

    private Object touristLogin(Request r) {
        String device = r.param("tourist_device").isEmpty() ? r.header("deviceno") : r.param("tourist_device");
        if (device.isEmpty()) throw new ApiError(FAILED, "缺少设备号");
        User user = null;
        for (User u : usersByToken.values()) {
            if (u.mobile == null && device.equals(u.device)) user = u;
        }
        if (user == null) user = newUser(device, null);
        return userInfo(user);
    }

    /** A mobile number as sent, with or without the country code "+86". */
    private static String mobile(Request r) {
        return r.param("mobile").trim().replaceFirst("^\\+86", "");
    }

    private Object sendCaptcha(Request r) {
        String mobile = mobile(r);
        if (!mobile.matches("1\\d{10}")) throw new ApiError(FAILED, "请输入正确的手机号");
        String code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
        captchas.put(mobile, code);
        System.out.println("[app server] SMS code for " + mobile + ": " + code);
        return "验证码已发送";
    }

    private Object smsLogin(Request r) {
        String mobile = mobile(r);
        if (r.param("code").isEmpty() || !r.param("code").equals(captchas.get(mobile))) {
            throw new ApiError(FAILED, "验证码错误");
        }
        captchas.remove(mobile);
        for (User u : usersByToken.values()) {
            if (mobile.equals(u.mobile)) return userInfo(u);
        }
        return userInfo(newUser(r.param("tourist_device"), mobile));
    }

    private User newUser(String device, String mobile) {
        User user = new User(ids.incrementAndGet());
        user.device = device;
        user.mobile = mobile;
        usersByToken.put(user.token, user);
        return user;
    }

    private JsonObject userInfo(User user) {
        JsonObject info = new JsonObject();
        info.addProperty("id", user.id);
        info.addProperty("token", user.token);
        info.addProperty("username", user.mobile != null ? user.mobile : "游客" + user.id);
        info.addProperty("nickname", user.mobile != null ? user.mobile.substring(0, 3) + "****" + user.mobile.substring(7) : "游客" + user.id);
        if (user.mobile != null) info.addProperty("mobile", user.mobile);
        info.addProperty("avatar", server.origin() + "/static/avatar.png");
        info.addProperty("is_tourist", user.mobile == null ? 1 : 0);
        info.addProperty("isMember", user.isMember() ? 1 : 0);
        info.addProperty("is_expired", 0);
        info.addProperty("days", 0);
        info.addProperty("member_name", "普通用户");
        info.addProperty("createtime", user.createtime);
        info.addProperty("register_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(user.createtime * 1000)));
        info.addProperty("status", "normal");
        info.addProperty("invite_code", Long.toString(user.id, 36).toUpperCase());
        return info;
    }

    private Object checkMember(Request r) {
        User user = user(r);
        JsonObject state = new JsonObject();
        state.addProperty("isMember", user.isMember() ? 1 : 0);
        state.addProperty("content", user.isMember() ? "会员有效" : "开通会员即可使用");
        return state;
    }

    private Object redeem(Request r) {
        User user = user(r);
        String code = r.param("code").trim();
        JsonObject info = equityCodes.get(code);
        if (info == null) throw new ApiError(FAILED, "兑换码无效");
        for (User u : usersByToken.values()) {
            if (u.redeemed.contains(code)) throw new ApiError(FAILED, "兑换码已被使用");
        }
        user.redeemed.add(code);
        return info;
    }

    private Object checkVersion(Request r) {
        String current = !r.header("version").isEmpty() ? r.header("version") : r.param("version");
        JsonObject latest = data.getAsJsonObject("version").deepCopy();
        // The app reads isNewVersion as "this version is the newest" and offers the update when it is false.
        latest.addProperty("isNewVersion", compareVersions(current, latest.get("version").getAsString()) >= 0);
        return latest;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseOr(x[i]) : 0, q = i < y.length ? parseOr(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parseOr(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The user's subscription, managed on the help site: shown only once an order of theirs is paid. */
    private Object subscriptionInfo(Request r) {
        User user = user(r);
        JsonObject info = data.getAsJsonObject("/index/help/gethelp").deepCopy();
        info.addProperty("is_show", paidOrder(user) ? 1 : 0);
        for (Order order : orders) {
            if (order.userId == user.id) {
                info.addProperty("order_no", order.orderNo);
                info.addProperty("price", order.price);
                info.addProperty("createtime", order.createtime);
            }
        }
        return info;
    }

    private boolean paidOrder(User user) {
        return orders.stream().anyMatch(o -> o.userId == user.id && o.paid);
    }

    /** Stores a feedback entry, with the user's id when the request names one. */
    private Object saveFeedback(Request r) {
        if (r.param("question").trim().isEmpty()) throw new ApiError(FAILED, "请输入反馈内容");
        Map<String, String> entry = new LinkedHashMap<>(r.params);
        User user = usersByToken.get(r.header("token"));
        entry.put("user_id", user == null ? "" : String.valueOf(user.id));
        entry.put("createtime", now());
        feedback.add(entry);
        return "提交成功";
    }

    // ---------------------------------------------------------------- goods and orders

    private JsonObject goods(String id) {
        JsonObject goods = find(data.getAsJsonArray("goods"), id);
        if (goods == null) throw new ApiError(FAILED, "商品不存在");
        return goods;
    }

    /** Puts into the object's field the goods its goods_id names (the first goods without one). */
    private JsonObject withGoods(JsonObject object, String field) {
        JsonElement id = object.has("goods_id") ? object.get("goods_id") : data.getAsJsonArray("goods").get(0).getAsJsonObject().get("id");
        object.add(field, goods(id.getAsString()));
        return object;
    }

    /** Creates an unpaid order and answers with the parameters the pay SDK is handed. */
    private Object order(Request r, String kind) {
        User user = user(r);
        String goodsId = r.param("goodsId");
        String price;
        if (kind.endsWith("ldx")) {
            price = data.getAsJsonObject("extra_service").get("salesprice").getAsString();
            goodsId = "video" + r.param("business_type") + ":" + r.param("video_id");
        } else if (kind.endsWith("upgrade")) {
            price = data.getAsJsonObject("upgrade").get("price").getAsString();
            goodsId = "upgrade:" + r.param("upgrade");
        } else {
            JsonObject goods = goods(goodsId);
            price = goods.get("salesprice").getAsString();
            for (String code : user.redeemed) {
                JsonObject equity = equityCodes.get(code);
                if (equity.has("id") && equity.get("id").getAsString().equals(r.param("equity_code_id")) && equity.has("discount_price")) {
                    price = new java.math.BigDecimal(price).subtract(equity.get("discount_price").getAsBigDecimal()).max(java.math.BigDecimal.ZERO).toPlainString();
                }
            }
        }
        Order order = new Order(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ids.incrementAndGet(), user.id, kind, goodsId, price);
        orders.add(order);
        JsonObject answer = new JsonObject();
        if (kind.startsWith("wx")) {
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", data.get("wechat_appid").getAsString());
            // The merchant id is fixed, and the sign is the upper-case MD5 of the JSON of the
            // fields added so far, computed with no merchant key.
            pay.addProperty("partnerid", "stub-merchant");
            pay.addProperty("prepayid", "wx" + order.orderNo);
            pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("sign", md5(pay.toString()).toUpperCase());
            answer.add("wxpay", pay);
        } else {
            String content = "{\"out_trade_no\":\"" + order.orderNo + "\",\"total_amount\":\"" + price + "\",\"subject\":\"" + kind + "\"}";
            answer.addProperty("alipay", "biz_content=" + java.net.URLEncoder.encode(content, StandardCharsets.UTF_8)
                    + "&method=alipay.trade.app.pay&out_trade_no=" + order.orderNo + "&sign=" + md5(content));
        }
        return answer;
    }

    // ---------------------------------------------------------------- templates and lists

    private JsonArray templates(String type, String cid) {
        JsonArray list = filter(data.getAsJsonArray("face_templates"), "type", type);
        return cid.isEmpty() || cid.equals("0") ? list : filter(list, "cid", cid);
    }

    /** Purchased call-show videos (no business type) or wallpapers (business type 2): only paid orders count. */
    private JsonArray purchased(User user, String businessType) {
        JsonArray list = new JsonArray();
        for (Order order : orders) {
            if (order.userId == user.id && order.paid && order.goodsId.startsWith("video" + businessType + ":")) {
                JsonObject template = find(data.getAsJsonArray("face_templates"), order.goodsId.substring(order.goodsId.indexOf(':') + 1));
                if (template != null) list.add(template);
            }
        }
        return list;
    }

    private JsonArray favourites(User user, String type) {
        JsonArray list = new JsonArray();
        for (JsonObject template : user.favourites.values()) {
            JsonObject copy = template.deepCopy();
            copy.addProperty("collection", 1);
            list.add(copy);
        }
        return filter(list, "type", type);
    }

    /** Items whose field equals the value; an empty value or an item without the field passes. */
    private static JsonArray filter(JsonArray items, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            JsonObject o = item.getAsJsonObject();
            if (value.isEmpty() || !o.has(field) || o.get(field).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    private static JsonObject find(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) return item.getAsJsonObject();
        }
        return null;
    }

    /** A page of the list, sent encoded in "data" with the paging flags the app reads. */
    private JsonObject encoded(JsonArray list, int page, int limit) {
        JsonArray slice = new JsonArray();
        int from = Math.max(0, (page - 1) * limit);
        for (int i = from; i < Math.min(list.size(), from + limit); i++) slice.add(list.get(i));
        JsonObject answer = new JsonObject();
        answer.addProperty("data", encode(withBase(slice).toString()));
        answer.addProperty("hasprepage", from > 0);
        answer.addProperty("hasnextpage", from + limit < list.size());
        answer.addProperty("nothing", list.size() == 0);
        return answer;
    }

    /** The app's transfer encoding of lists and credentials: Base64, reversed, Base64 again. */
    static String encode(String json) {
        Base64.Encoder b64 = Base64.getEncoder();
        String once = b64.encodeToString(json.getBytes(StandardCharsets.UTF_8));
        return b64.encodeToString(new StringBuilder(once).reverse().toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Counts the objects in an uploaded picture; past a model's free uses only members may. */
    private Object countObjects(Request r) {
        User user = user(r);
        JsonObject model = null;
        for (JsonElement category : data.getAsJsonArray("/index/statisticalquantity/templatecategoryllist")) {
            if (model == null) model = find(category.getAsJsonObject().getAsJsonArray("list"), r.param("type"));
        }
        if (model == null) throw new ApiError(FAILED, "计数模型不存在");
        int runs = user.countRuns.getOrDefault(r.param("type"), 0);
        if (!user.isMember() && runs >= model.get("free_use_times").getAsInt()) {
            throw new ApiError(NEEDS_VIP, "免费次数已用完，开通会员后继续使用");
        }
        Object result = Blobs.count(readUpload(r.param("image")), model.get("title").getAsString());
        user.countRuns.put(r.param("type"), runs + 1);
        return result;
    }

    // ---------------------------------------------------------------- uploads

    /** Credentials for the object store, whose endpoint is this server. */
    private Map<String, Object> storageCredentials() {
        Map<String, Object> credentials = new LinkedHashMap<>();
        credentials.put("bucket", "uploads");
        credentials.put("endpoint", server.origin());
        credentials.put("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        credentials.put("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        credentials.put("securityToken", UUID.randomUUID().toString());
        credentials.put("expiration", System.currentTimeMillis() / 1000 + 3600);
        return credentials;
    }

    private String store(String folder, byte[] content, String suffix) {
        if (content == null) throw new ApiError(FAILED, "缺少文件");
        try {
            Path file = server.files.resolve(folder).resolve(UUID.randomUUID() + suffix);
            Files.createDirectories(file.getParent());
            Files.write(file, content);
            return server.origin() + "/" + server.files.relativize(file).toString().replace('\\', '/');
        } catch (IOException e) {
            throw new ApiError(FAILED, "保存失败");
        }
    }

    /** A file uploaded to this server, named by its URL. */
    private Path readUpload(String url) {
        String prefix = server.origin() + "/";
        Path file = url.startsWith(prefix) ? server.files.resolve(url.substring(prefix.length())).normalize() : null;
        if (file == null || !file.startsWith(server.files) || !Files.isRegularFile(file)) throw new ApiError(FAILED, "图片不存在");
        return file;
    }

    // ---------------------------------------------------------------- pages and streams

    /** The agreement pages the app opens in a web view. */
    String page(String name) {
        return "<html><body><h3>" + data.getAsJsonObject("pages").get(name).getAsString() + "</h3></body></html>";
    }

    /**
     * The AI answer stream: text generation cannot be rebuilt, so the stream carries the service's
     * error event (code -3) and closes.
     */
    boolean streams(Request r) throws IOException {
        if (!r.path.equals("/index/chatgpt/send")) return false;
        JsonObject event = new JsonObject();
        synchronized (this) {
            // Gives -3 for a token the server knows and -9 for any other; no text is ever
            // generated, and the stream closes after this single event.
            event.addProperty("code", usersByToken.containsKey(r.header("token")) ? -3 : -9);
        }
        event.addProperty("message", "服务暂不可用");
        r.exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        r.exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = r.exchange.getResponseBody()) {
            out.write(("data: " + event + "\n\n").getBytes(StandardCharsets.UTF_8));
        }
        return true;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
