/*
 * Stand-in for the app's server: sign-in (SMS code, token), mobile change, registration and the
 * signed-in user's own profile and photo.
 */
package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import stubserver.Router.Fail;
import stubserver.Router.Req;
import stubserver.Router.Resp;

/** Handlers of api.md §2 and §3 (sign-in, registration, user profile). */
final class AuthHandlers {

    private AuthHandlers() {
    }

    static void register(Router r) {
        r.post("token", AuthHandlers::token);
        r.post("api/User/Login", AuthHandlers::login);
        r.get("api/User/NewMobile", AuthHandlers::newMobile);
        r.post("api/User/MobileChange", AuthHandlers::mobileChange);
        r.get("api/User/Authorize", q -> {
            q.user();
            return Resp.ok(Json.obj("ID", q.user.l("ID")));
        });
        r.put("api/User/Info/New", AuthHandlers::infoNew);
        r.get("api/User/Info", AuthHandlers::info);
        r.post("api/Account/login", AuthHandlers::accountLogin);
        r.get("api/users/Data", AuthHandlers::usersData);
        r.put("api/users/data", AuthHandlers::usersDataPut);
        r.post("api/User/Image/Base64", AuthHandlers::imagePost);
        r.delete("api/User/Image", q -> {
            q.user().put("Image", null);
            return Resp.ok(Json.obj());
        });
        r.get("api/User/Image", q -> WalletHandlers.file(q, q.user().s("Image")));
        r.get("api/users/links", AuthHandlers::links);
        r.get("api/users/statistics", AuthHandlers::statistics);
    }

    /** POST api/User/Login {Mobile}: sends a 6-digit code. */
    static Resp login(Req q) {
        String mobile = mobile(q.json().s("Mobile"));
        Row u = q.store.userByMobile(mobile);
        if (u != null && u.l("Activation", 1) == 0) {
            throw new Fail(402, "account disabled");
        }
        q.store.sendCode("login", mobile, 6);
        return Resp.ok(Json.obj("Mobile", mobile));
    }

    /** POST token (form UserName, Password, grant_type): checks the code, makes new mobiles users. */
    static Resp token(Req q) {
        Map<String, String> form = new HashMap<>();
        for (String pair : q.body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).toLowerCase(),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        if (!"password".equals(form.get("grant_type"))) {
            return Resp.json(400, Json.obj("error", "unsupported_grant_type"));
        }
        String mobile = mobile(form.get("username"));
        if (!q.store.checkCode("login", mobile, form.get("password"))) {
            return Resp.json(400, Json.obj("error", "invalid_grant",
                    "error_description", "The code is wrong or has expired."));
        }
        Row u = q.store.userByMobile(mobile);
        if (u == null) {
            u = q.store.add("users", Json.obj("Mobile", mobile, "FirstName", "", "LastName", "", "IdCode", "",
                    "Gender", 2, "CityID", 430, "UserType", 0, "Credit", 0L, "Image", null, "Activation", 1,
                    "UpdateReq", false, "HasUpdate", false, "NewLogin", true, "Favorites", new ArrayList<>()));
        }
        String token = q.store.newToken(u);
        return Resp.ok(Json.obj("access_token", token, "token_type", "bearer", "expires_in", 1209599,
                "userName", mobile, "ID", String.valueOf(u.l("ID")), "UserType", String.valueOf(u.l("UserType")),
                "Activation", String.valueOf(u.l("Activation", 1)), "LastName", u.text("LastName"),
                "ServerDate", Store.now(), "UpdateReq", String.valueOf(u.b("UpdateReq")),
                "HasUpdate", String.valueOf(u.b("HasUpdate")), "NewLogin", String.valueOf(u.b("NewLogin"))));
    }

    /** GET api/User/NewMobile?mobile=: sends a 5-digit code to a mobile nobody uses yet. */
    static Resp newMobile(Req q) {
        Row u = q.user();
        String mobile = mobile(q.q("mobile"));
        Row other = q.store.userByMobile(mobile);
        if (other != null) {
            throw new Fail(409, "mobile already used");
        }
        q.store.sendCode("mobile" + u.l("ID"), mobile, 5);
        return Resp.ok(Json.obj("Mobile", mobile));
    }

    /** POST api/User/MobileChange {Key, Mobile}. */
    static Resp mobileChange(Req q) {
        Row u = q.user();
        Row b = q.json();
        String mobile = mobile(b.s("Mobile"));
        if (!q.store.checkCode("mobile" + u.l("ID"), mobile, b.s("Key"))) {
            throw new Fail(406, "wrong code");
        }
        if (q.store.userByMobile(mobile) != null) {
            throw new Fail(409, "mobile already used");
        }
        u.put("Mobile", mobile);
        return Resp.ok(Json.obj("Mobile", mobile));
    }

    /** PUT api/User/Info/New: profile and user type of the caller; 204. */
    static Resp infoNew(Req q) {
        Row u = q.user();
        Row b = q.json();
        String idCode = Store.latin(b.s("IdCode"));
        if (!Store.validIdCode(idCode)) {
            throw new Fail(406, "invalid national code");
        }
        setProfile(q, u, b, idCode);
        if (b.has("UserType")) {
            u.put("UserType", b.l("UserType"));
            if (b.l("UserType") == 1) {
                makeProvider(q.store, u);
            }
        }
        if (b.has("ResellerID")) {
            u.put("ResellerID", b.l("ResellerID"));
        }
        return Resp.status(204);
    }

    private static void setProfile(Req q, Row u, Row b, String idCode) {
        Row same = q.store.first("users", "IdCode", idCode);
        if (same != null && same != u) {
            throw new Fail(409, "national code used by another account");
        }
        u.put("FirstName", Store.latin(b.text("FirstName")).trim());
        u.put("LastName", Store.latin(b.text("LastName")).trim());
        u.put("IdCode", idCode);
        if (b.has("Gender")) {
            u.put("Gender", b.l("Gender"));
        }
        long city = b.has("CityID") ? b.l("CityID") : b.l("CityId", u.l("CityID"));
        u.put("CityID", city);
        u.put("NewLogin", false);
    }

    /** The service-provider record of a user, made when missing. */
    static Row makeProvider(Store st, Row u) {
        Row p = st.providerOfUser(u);
        if (p == null) {
            p = st.add("providers", Json.obj("UserID", u.l("ID"), "SeoTitle", "", "Description", "",
                    "Phone1", "", "Phone2", "", "Mobile", u.text("Mobile"), "TelegramID", "", "InstagramID", "",
                    "Address", "", "CityID", u.l("CityID"), "Latitude", 0.0, "Longitude", 0.0,
                    "SubExpertiseIDs", new ArrayList<>(), "Image", null));
            p.put("SeoTitle", "sp-" + p.l("ID"));
        }
        return p;
    }

    /** POST api/Account/login (Api2) {IdCode, CityId}: the caller signs up as a service provider. */
    static Resp accountLogin(Req q) {
        Row u = q.user();
        Row b = q.json();
        String idCode = Store.latin(b.s("IdCode"));
        if (!Store.validIdCode(idCode)) {
            throw new Fail(406, "invalid national code");
        }
        Row same = q.store.first("users", "IdCode", idCode);
        if (same != null && same != u) {
            throw new Fail(409, "national code used by another account");
        }
        u.put("IdCode", idCode);
        if (b.has("CityId")) {
            u.put("CityID", b.l("CityId"));
        }
        u.put("UserType", 1L);
        Row p = makeProvider(q.store, u);
        p.put("CityID", u.l("CityID"));
        return Resp.ok(Json.obj("ServiceProviderID", p.l("ID")));
    }

    /** GET api/User/Info: the caller's profile (PascalCase). */
    static Resp info(Req q) {
        Row u = q.user();
        Row out = Json.obj("ID", u.l("ID"), "UserName", u.text("Mobile"), "FirstName", u.text("FirstName"),
                "LastName", u.text("LastName"), "FullName", Store.fullName(u), "Mobile", u.text("Mobile"),
                "IdCode", u.text("IdCode"), "Gender", u.l("Gender"), "CityID", u.l("CityID"),
                "CityName", q.store.cityName(u.l("CityID")), "Credit", u.l("Credit"), "UserType", u.l("UserType"),
                "Image", Store.fileUrl(u.s("Image")),
                "ImageBase64", u.has("Image") ? q.store.fileBase64(u.s("Image")) : null);
        Row p = q.store.providerOfUser(u);
        if (p != null) {
            out.put("ServiceProviderID", p.l("ID"));
            out.put("SeoTitle", p.text("SeoTitle"));
            out.put("SpStatus", q.store.spStatus(u));
        }
        return Resp.ok(out);
    }

    /** GET api/users/Data (Reservation host). */
    static Resp usersData(Req q) {
        Row u = q.user();
        return Resp.ok(Json.obj("id", u.l("ID"), "cityId", u.l("CityID"), "gender", u.l("Gender"),
                "creditBalance", String.valueOf(u.l("Credit")), "firstName", u.text("FirstName"),
                "lastName", u.text("LastName"), "mobile", u.text("Mobile"), "idCode", u.text("IdCode"),
                "cityName", q.store.cityName(u.l("CityID")), "image", Store.fileUrl(u.s("Image"))));
    }

    /** PUT api/users/data {CityId, Gender, FirstName, LastName, IdCode}; 204. */
    static Resp usersDataPut(Req q) {
        Row u = q.user();
        Row b = q.json();
        String idCode = Store.latin(b.s("IdCode"));
        if (!Store.validIdCode(idCode)) {
            throw new Fail(406, "invalid national code");
        }
        setProfile(q, u, b, idCode);
        return Resp.status(204);
    }

    /** POST api/User/Image/Base64: body is a JSON string literal (with raw line breaks) of a JPEG. */
    static Resp imagePost(Req q) {
        Row u = q.user();
        String b64 = q.body.replaceAll("[\\s\"]", "").replace("\\n", "").replace("\\r", "").replace("\\/", "/");
        try {
            Base64.getDecoder().decode(b64);
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "not base64");
        }
        u.put("Image", q.store.addFile("user", b64));
        return Resp.ok(Json.obj("Image", Store.fileUrl(u.s("Image"))));
    }

    /** GET api/users/links. */
    static Resp links(Req q) {
        Row s = q.store.site;
        return Resp.ok(Json.obj("supportPage", s.v("supportPage"), "aboutusPage", s.v("aboutusPage"),
                "termsconditionPage", s.v("termsconditionPage"), "baner_Home_Page", s.v("baner_Home_Page"),
                "logo", Store.fileUrl(s.s("logo"))));
    }

    /** GET api/users/statistics: counts of the caller's admissions and comments, and the notice. */
    static Resp statistics(Req q) {
        Row u = q.user();
        long adm = 0, call = 0;
        for (Row a : q.store.where("admissions", "UserID", u.l("ID"))) {
            adm++;
            if (a.l("AdmType") > 0) {
                call++;
            }
        }
        long comments = q.store.where("comments", "UserID", u.l("ID")).size();
        Row notice = (Row) q.store.site.v("notice");
        return Resp.ok(Json.obj("admCount", String.valueOf(adm), "admCallCount", String.valueOf(call),
                "commentCount", String.valueOf(comments), "notice", notice == null ? null
                        : Json.obj("title", notice.v("title"), "body", notice.v("body"), "date", Store.now())));
    }

    /** A mobile in the form 09xxxxxxxxx; 400 otherwise. */
    static String mobile(String m) {
        String t = m == null ? "" : Store.latin(m).replaceAll("[\\s-]", "");
        if (t.startsWith("+98")) {
            t = "0" + t.substring(3);
        }
        if (!t.matches("09\\d{9}")) {
            throw new Fail(400, "bad mobile " + m);
        }
        return t;
    }
}
