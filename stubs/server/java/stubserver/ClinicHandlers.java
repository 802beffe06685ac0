/*
 * Stand-in for the app's server: the doctor / clinic / secretary settings — own expertises,
 * onboarding status, service centres and their gallery, sections and their providers, secretaries,
 * visit fees, permits and payout accounts.
 */
package stubserver;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import stubserver.Router.Fail;
import stubserver.Router.Req;
import stubserver.Router.Resp;

/** Handlers of api.md §2.7, §5.1, §8–§11.1. */
final class ClinicHandlers {

    private ClinicHandlers() {
    }

    static void register(Router r) {
        r.get("api/User/SPStatus", q -> Resp.ok(Json.obj("Status", q.store.spStatus(q.user()))));
        r.get("api/ServiceProviders/ListExp", ClinicHandlers::listExp);
        r.put("api/ServiceProviders/{}", ClinicHandlers::addExp);
        r.delete("api/ServiceProviders/Exp/{}", q -> {
            Row p = q.provider();
            long id = q.id(3);
            if (!p.list("SubExpertiseIDs").removeIf(o -> Store.same(o, id))) {
                throw new Fail(404, "not in the list");
            }
            return Resp.ok(Json.obj("SEID", id));
        });

        r.get("api/ServiceCenters", ClinicHandlers::myCenters);
        r.post("api/ServiceCenters", q -> saveCenter(q, true));
        r.put("api/ServiceCenters", q -> saveCenter(q, false));
        r.get("api/ServiceCenters/Array", ClinicHandlers::centerTree);
        r.get("api/ServiceCenters/Info/{}", ClinicHandlers::centerInfo);
        r.get("api/Account/serviceCenter-data", ClinicHandlers::ownCenterData);
        r.post("api/Account/ServiceCenter", ClinicHandlers::ownCenterSave);

        r.get("api/ServiceCenters/Images/Base64/{}", ClinicHandlers::gallery);
        r.get("api/ServiceCenters/Image/{}/{}", q -> WalletHandlers.file(q, galleryItem(q, q.id(3), q.id(4), false).s("FileName")));
        r.delete("api/ServiceCenters/Image/{}/{}", q -> {
            q.store.remove("gallery", galleryItem(q, q.id(3), q.id(4), true));
            return Resp.ok(Json.obj());
        });
        r.put("api/ServiceCenters/ImageDescUpdate", q -> {
            Row b = q.json();
            galleryItem(q, b.l("SCID"), b.l("ImageNo"), true).put("Description", b.text("Desc"));
            return Resp.ok(Json.obj());
        });
        r.post("api/ServiceCenters/Image/Base64", ClinicHandlers::galleryAdd);

        r.get("api/Sections/{}", ClinicHandlers::sections);
        r.post("api/Sections", ClinicHandlers::sectionAdd);
        r.put("api/Sections/Edit", q -> {
            Row b = q.json();
            Row s = ownSection(q, b.l("ID"));
            if (b.text("Name").isBlank()) {
                throw new Fail(400, "name missing");
            }
            s.put("Name", b.text("Name").trim());
            return Resp.ok(Json.obj("ID", s.l("ID")));
        });
        r.delete("api/Sections/{}", q -> {
            Row s = ownSection(q, q.id(2));
            List<Row> slots = q.store.where("admissions", "SectionID", s.l("ID"));
            if (slots.stream().anyMatch(a -> a.v("FullName") != null || a.v("UserID") != null)) {
                throw new Fail(409, "the section has admissions with patients");
            }
            q.store.table("admissions").removeAll(slots);
            q.store.remove("sections", s);
            q.store.table("secretaries").removeIf(x -> x.l("SectionID") == s.l("ID"));
            q.store.table("visitFees").removeIf(x -> x.l("SectionID") == s.l("ID"));
            return Resp.ok(Json.obj("ID", s.l("ID")));
        });
        r.get("api/Sections/{}/InfoServiceProviders", ClinicHandlers::sectionProviders);
        r.delete("api/Sections/{}/ServiceProviders/{}", q -> {
            Row s = ownSection(q, q.id(2));
            long pid = q.id(4);
            if (!s.list("ProviderIDs").removeIf(o -> Store.same(o, pid))) {
                throw new Fail(404, "not in the section");
            }
            return Resp.ok(Json.obj("ID", pid));
        });
        r.post("api/Sections/SendVerfiyCode", ClinicHandlers::sendVerifyCode);
        r.post("api/Sections/AddServiceProviders", ClinicHandlers::addSectionProvider);

        r.get("api/User/SecretaryList", ClinicHandlers::secretaries);
        r.delete("api/User/Secretary", q -> {
            long uid = q.q("SecretaryID", 0);
            long sec = q.q("SecID", 0);
            ownSection(q, sec);
            if (!q.store.table("secretaries").removeIf(x -> x.l("UserID") == uid && x.l("SectionID") == sec)) {
                throw new Fail(404, "no such secretary");
            }
            return Resp.ok(Json.obj("ID", uid));
        });
        r.post("api/User/Inquiry", q -> {
            Row b = q.json();
            Row u = q.store.userByMobile(b.s("Mobile"));
            if (u == null || !u.text("IdCode").equals(b.s("IdCode"))) {
                throw new Fail(404, "user not found");
            }
            return Resp.ok(Json.obj("FirstName", u.text("FirstName"), "LastName", u.text("LastName")));
        });
        r.post("api/User/RegisterSecretary", ClinicHandlers::registerSecretary);

        r.get("api/VisitFees/Section/{}/{}", ClinicHandlers::visitFees);
        r.post("api/VisitFees", ClinicHandlers::visitFeeAdd);
        r.delete("api/VisitFees/{}", q -> {
            Row f = q.store.get("visitFees", q.id(2));
            if (f == null) {
                throw new Fail(404, "no such fee");
            }
            mayManage(q, f.l("ServiceProviderID"), f.l("SectionID"));
            q.store.remove("visitFees", f);
            return Resp.ok(Json.obj("ID", f.l("ID")));
        });

        r.get("api/Permits", ClinicHandlers::permits);
        r.post("api/Permits", ClinicHandlers::permitAdd);
        r.delete("api/Permits/{}", q -> {
            Row p = ownPermit(q, q.id(2));
            q.store.remove("permits", p);
            return Resp.ok(Json.obj("ID", p.l("ID")));
        });
        r.get("api/Permits/Image/{}", q -> WalletHandlers.file(q, ownPermit(q, q.id(3)).s("Image")));

        r.get("api/Accounts", ClinicHandlers::accounts);
        r.post("api/Accounts", q -> saveAccount(q, true));
        r.put("api/Accounts", q -> saveAccount(q, false));
        r.post("api/Accounts/Payments", ClinicHandlers::accountPayments);
    }

    // ---------------------------------------------------------------- own expertises

    static Resp listExp(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Row[] e : q.store.expertisesOf(q.provider())) {
            rows.add(Json.obj("GID", e[2].l("ID"), "GName", e[2].text("Name"), "EID", e[1].l("ID"),
                    "EName", e[1].text("Name"), "SEID", e[0].l("ID"), "SEName", e[0].text("Name")));
        }
        return Resp.list(rows);
    }

    /** PUT api/ServiceProviders/{subExpertiseId}: adds a sub-expertise to the caller; 204. */
    static Resp addExp(Req q) {
        Row p = q.provider();
        long id = q.id(2);
        if (q.store.get("subExpertises", id) == null) {
            throw new Fail(404, "no such sub-expertise");
        }
        if (p.ids("SubExpertiseIDs").contains(id)) {
            throw new Fail(409, "already added");
        }
        p.list("SubExpertiseIDs").add(id);
        return Resp.status(204);
    }

    // ---------------------------------------------------------------- service centres

    static Row centerRow(Store st, Row c) {
        return Json.obj("ID", c.l("ID"), "Name", c.text("Name"), "Address", c.text("Address"),
                "Phone1", c.text("Phone1"), "Phone2", c.v("Phone2"), "Mobile", c.v("Mobile"), "Email", c.v("Email"),
                "Latitude", c.d("Latitude"), "Longitude", c.d("Longitude"), "CityID", c.l("CityID"),
                "CityName", st.cityName(c.l("CityID")), "ProvinceName", st.provinceName(c.l("CityID")),
                "SiteAddress", c.v("SiteAddress"), "Description", c.v("Description"),
                "InstagramID", c.v("InstagramID"), "TelegramID", c.v("TelegramID"), "SeoTitle", c.text("SeoTitle"));
    }

    static Resp myCenters(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Row c : q.store.ownCenters(q.user())) {
            rows.add(centerRow(q.store, c));
        }
        return Resp.ok(rows);
    }

    /** Copies the centre fields of a request body into c (only those sent, for optional ones). */
    private static void centerFields(Row c, Row b, String instagramKey) {
        for (String k : new String[]{"Name", "Address", "Phone1", "Phone2", "Mobile", "Email", "SiteAddress",
                "Description", "TelegramID"}) {
            if (b.v(k) != null) {
                c.put(k, Store.latin(b.text(k)).trim());
            }
        }
        if (b.v(instagramKey) != null) {
            c.put("InstagramID", b.text(instagramKey).trim());
        }
        if (b.has("Latitude")) {
            c.put("Latitude", b.d("Latitude"));
            c.put("Longitude", b.d("Longitude"));
        }
        if (b.has("CityID")) {
            c.put("CityID", b.l("CityID"));
        }
    }

    /** POST (201 {ID}) / PUT (204) api/ServiceCenters. */
    static Resp saveCenter(Req q, boolean create) {
        Row p = q.provider();
        Row b = q.json();
        Row c;
        if (create) {
            if (b.text("Name").isBlank() || b.text("Address").isBlank() || !b.has("CityID")) {
                throw new Fail(400, "name, address and city are needed");
            }
            c = q.store.add("centers", Json.obj("OwnerProviderID", p.l("ID"), "Logo", null));
            c.put("SeoTitle", "sc-" + c.l("ID"));
        } else {
            c = q.store.get("centers", b.l("ID"));
            if (c == null || c.l("OwnerProviderID") != p.l("ID")) {
                throw new Fail(404, "no such centre of yours");
            }
        }
        centerFields(c, b, "InstagramID");
        return create ? Resp.json(201, Json.obj("ID", c.l("ID"))) : Resp.status(204);
    }

    /** GET api/ServiceCenters/Array: centres, sections and providers the caller may act for; 404 none. */
    static Resp centerTree(Req q) {
        Row user = q.user();
        Row me = q.store.providerOfUser(user);
        List<Object> out = new ArrayList<>();
        List<Row> secs = q.store.sectionsFor(user);
        for (Row c : q.store.table("centers")) {
            boolean owner = me != null && c.l("OwnerProviderID") == me.l("ID");
            List<Object> sections = new ArrayList<>();
            for (Row s : secs) {
                if (s.l("ServiceCenterID") != c.l("ID")) {
                    continue;
                }
                boolean member = me != null && s.ids("ProviderIDs").contains(me.l("ID"));
                boolean secretary = !q.store.where("secretaries", "SectionID", s.l("ID")).stream()
                        .filter(x -> x.l("UserID") == user.l("ID")).toList().isEmpty();
                List<Object> providers = new ArrayList<>();
                for (long id : s.ids("ProviderIDs")) {
                    if (owner || secretary || !member || id == me.l("ID")) {
                        providers.add(Json.obj("ID", id, "FullName", q.store.providerName(q.store.get("providers", id))));
                    }
                }
                sections.add(Json.obj("ID", s.l("ID"), "Name", s.text("Name"), "ServiceProviders", providers));
            }
            if (owner || !sections.isEmpty()) {
                out.add(Json.obj("ID", c.l("ID"), "Name", c.text("Name"), "Sections", sections));
            }
        }
        return Resp.list(out);
    }

    /** GET api/ServiceCenters/Info/{id}: the public page of a centre. */
    static Resp centerInfo(Req q) {
        Row c = q.store.get("centers", q.id(3));
        if (c == null) {
            throw new Fail(404, "no such centre");
        }
        Row out = centerRow(q.store, c);
        out.put("ImageBase64", PatientHandlers.image(q.store, c.s("Logo")));
        List<Object> exps = new ArrayList<>();
        List<Object> sections = new ArrayList<>();
        for (Row s : q.store.where("sections", "ServiceCenterID", c.l("ID"))) {
            List<Object> providers = new ArrayList<>();
            for (long id : s.ids("ProviderIDs")) {
                Row p = q.store.get("providers", id);
                List<Object> pe = new ArrayList<>();
                for (Row[] e : q.store.expertisesOf(p)) {
                    Row x = Json.obj("Group", e[2].text("Name"), "Expertise", e[1].text("Name"),
                            "SubExpertise", e[0].text("Name"));
                    pe.add(x);
                    Row cx = new Row();
                    cx.putAll(x);
                    cx.put("GroupID", e[2].l("ID"));
                    if (!exps.contains(cx)) {
                        exps.add(cx);
                    }
                }
                providers.add(Json.obj("ID", id, "FullName", q.store.providerName(p), "Expertises", pe));
            }
            sections.add(Json.obj("ID", s.l("ID"), "Name", s.text("Name"), "ServiceProviders", providers));
        }
        out.put("Expertises", exps);
        out.put("Sections", sections);
        return Resp.ok(out);
    }

    /** GET api/Account/serviceCenter-data (Api2): the doctor's own clinic. */
    static Resp ownCenterData(Req q) {
        List<Row> own = q.store.ownCenters(q.user());
        Row c = own.isEmpty() ? null : own.get(0);
        if (c == null) {
            return Resp.ok(Json.obj("address", null, "phone", null, "data", Json.obj("mobile", null,
                    "cityId", null, "cityName", null, "serviceCenterName", null)));
        }
        return Resp.ok(Json.obj("address", c.text("Address"), "phone", c.text("Phone1"), "data",
                Json.obj("mobile", c.v("Mobile"), "cityId", c.l("CityID"), "cityName", q.store.cityName(c.l("CityID")),
                        "serviceCenterName", c.text("Name"))));
    }

    /**
     * POST api/Account/ServiceCenter (Api2): makes or updates the doctor's own clinic; a new one
     * gets a section of the same name with the doctor in it, so the doctor can act for it.
     */
    static Resp ownCenterSave(Req q) {
        Row p = q.provider();
        Row b = q.json();
        List<Row> own = q.store.ownCenters(q.user());
        Row c;
        if (own.isEmpty()) {
            if (b.text("Name").isBlank() || !b.has("CityID")) {
                throw new Fail(400, "name and city are needed");
            }
            c = q.store.add("centers", Json.obj("OwnerProviderID", p.l("ID"), "Logo", null));
            c.put("SeoTitle", "sc-" + c.l("ID"));
            centerFields(c, b, "InstagramId");
            List<Object> members = new ArrayList<>();
            members.add(p.l("ID"));
            q.store.add("sections", Json.obj("Name", c.text("Name"), "ServiceCenterID", c.l("ID"),
                    "ProviderIDs", members, "SupervisorID", p.l("ID")));
        } else {
            c = own.get(0);
            centerFields(c, b, "InstagramId");
        }
        return Resp.ok(Json.obj("ID", c.l("ID")));
    }

    // ---------------------------------------------------------------- gallery

    static Row ownCenter(Req q, long id) {
        Row c = q.store.get("centers", id);
        Row p = q.provider();
        if (c == null) {
            throw new Fail(404, "no such centre");
        }
        if (c.l("OwnerProviderID") != p.l("ID")) {
            throw new Fail(403, "not your centre");
        }
        return c;
    }

    static Resp gallery(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Row g : q.store.where("gallery", "ServiceCenterID", q.id(4))) {
            rows.add(Json.obj("FileID", g.l("ID"), "FileName", g.text("FileName"),
                    "Image", q.store.fileBase64(g.s("FileName")), "Description", g.text("Description"),
                    "ImageNo", g.l("ID")));
        }
        return Resp.list(rows);
    }

    static Row galleryItem(Req q, long centerId, long imageNo, boolean owner) {
        if (owner) {
            ownCenter(q, centerId);
        }
        Row g = q.store.get("gallery", imageNo);
        if (g == null || g.l("ServiceCenterID") != centerId) {
            throw new Fail(404, "no such image");
        }
        return g;
    }

    static Resp galleryAdd(Req q) {
        Row b = q.json();
        Row c = ownCenter(q, b.l("ID"));
        String name = q.store.addFile("center" + c.l("ID"), b.text("ImageBase64"));
        Row g = q.store.add("gallery", Json.obj("ServiceCenterID", c.l("ID"), "FileName", name,
                "Description", b.text("Description")));
        return Resp.ok(Json.obj("FileID", g.l("ID")));
    }

    // ---------------------------------------------------------------- sections

    /** A section of a centre the caller owns (or is supervisor of). */
    static Row ownSection(Req q, long id) {
        Row s = q.store.get("sections", id);
        if (s == null) {
            throw new Fail(404, "no such section");
        }
        Row p = q.provider();
        Row c = q.store.get("centers", s.l("ServiceCenterID"));
        if (c.l("OwnerProviderID") != p.l("ID") && s.l("SupervisorID") != p.l("ID")) {
            throw new Fail(403, "not your section");
        }
        return s;
    }

    static Resp sections(Req q) {
        return Resp.list(PatientHandlers.idNames(q.store.where("sections", "ServiceCenterID", q.id(2))));
    }

    /** POST api/Sections {Name, ID: centreId}; 409 for a name the centre's section list already holds. */
    static Resp sectionAdd(Req q) {
        Row b = q.json();
        Row c = ownCenter(q, b.l("ID"));
        if (b.text("Name").isBlank()) {
            throw new Fail(400, "name missing");
        }
        for (Row other : q.store.where("sections", "ServiceCenterID", c.l("ID"))) {
            if (other.text("Name").equalsIgnoreCase(b.text("Name").trim())) {
                throw new Fail(409, "a section with this name exists");
            }
        }
        List<Object> members = new ArrayList<>();
        members.add(c.l("OwnerProviderID"));
        Row s = q.store.add("sections", Json.obj("Name", b.text("Name").trim(), "ServiceCenterID", c.l("ID"),
                "ProviderIDs", members, "SupervisorID", c.l("OwnerProviderID")));
        return Resp.ok(Json.obj("ID", s.l("ID")));
    }

    static Resp sectionProviders(Req q) {
        Row s = q.store.get("sections", q.id(2));
        if (s == null) {
            throw new Fail(404, "no such section");
        }
        List<Object> rows = new ArrayList<>();
        for (long id : s.ids("ProviderIDs")) {
            Row p = q.store.get("providers", id);
            Row u = q.store.userOfProvider(p);
            List<Object> exps = new ArrayList<>();
            for (Row[] e : q.store.expertisesOf(p)) {
                exps.add(Json.obj("Group", e[2].text("Name"), "Expertise", e[1].text("Name"),
                        "SubExpertise", e[0].text("Name")));
            }
            rows.add(Json.obj("ID", id, "IdCode", u.text("IdCode"), "Mobile", u.text("Mobile"),
                    "ImgThumb", PatientHandlers.image(q.store, p.s("Image")), "FirstName", u.text("FirstName"),
                    "LastName", u.text("LastName"), "Expertises", exps));
        }
        return Resp.list(rows);
    }

    /** POST api/Sections/SendVerfiyCode {Mobile, IdCode, SectionID}: 5-digit code to the provider to add. */
    static Resp sendVerifyCode(Req q) {
        Row b = q.json();
        Row s = ownSection(q, b.l("SectionID"));
        Row u = q.store.userByMobile(AuthHandlers.mobile(b.s("Mobile")));
        if (u == null || !u.text("IdCode").equals(b.s("IdCode")) || q.store.providerOfUser(u) == null) {
            throw new Fail(404, "user not found");
        }
        q.store.sendCode("section" + s.l("ID"), u.text("Mobile"), 5);
        return Resp.ok(Json.obj("Mobile", u.text("Mobile")));
    }

    /** POST api/Sections/AddServiceProviders {SecID, IdCode, Mobile, VerifyCode}. */
    static Resp addSectionProvider(Req q) {
        Row b = q.json();
        Row s = ownSection(q, b.l("SecID"));
        String mobile = AuthHandlers.mobile(b.s("Mobile"));
        Row u = q.store.userByMobile(mobile);
        Row p = q.store.providerOfUser(u);
        if (p == null || !u.text("IdCode").equals(b.s("IdCode"))) {
            throw new Fail(404, "user not found");
        }
        if (!q.store.checkCode("section" + s.l("ID"), mobile, b.s("VerifyCode"))) {
            throw new Fail(406, "wrong code");
        }
        if (!s.ids("ProviderIDs").contains(p.l("ID"))) {
            s.list("ProviderIDs").add(p.l("ID"));
        }
        return Resp.ok(Json.obj("ID", p.l("ID")));
    }

    // ---------------------------------------------------------------- secretaries

    static Resp secretaries(Req q) {
        Row p = q.provider();
        List<Object> rows = new ArrayList<>();
        for (Row s : q.store.sectionsFor(q.user())) {
            Row c = q.store.get("centers", s.l("ServiceCenterID"));
            if (c.l("OwnerProviderID") != p.l("ID") && s.l("SupervisorID") != p.l("ID")) {
                continue;
            }
            for (Row link : q.store.where("secretaries", "SectionID", s.l("ID"))) {
                Row u = q.store.get("users", link.l("UserID"));
                rows.add(Json.obj("ID", u.l("ID"), "IdCode", u.text("IdCode"), "Mobile", u.text("Mobile"),
                        "ImgThumb", PatientHandlers.image(q.store, u.s("Image")), "SectionID", s.l("ID"),
                        "FirstName", u.text("FirstName"), "LastName", u.text("LastName")));
            }
        }
        return Resp.list(rows);
    }

    /** POST api/User/RegisterSecretary {IdCode, Mobile, SectionID}: links (or makes) the user as secretary. */
    static Resp registerSecretary(Req q) {
        Row b = q.json();
        Row s = ownSection(q, b.l("SectionID"));
        String mobile = AuthHandlers.mobile(b.s("Mobile"));
        String idCode = b.s("IdCode");
        if (!Store.validIdCode(idCode)) {
            throw new Fail(406, "invalid national code");
        }
        Row u = q.store.userByMobile(mobile);
        Row sameCode = q.store.first("users", "IdCode", idCode);
        if (u == null && sameCode != null) {
            throw new Fail(409, "national code used by another account");
        }
        if (u == null) {
            u = q.store.add("users", Json.obj("Mobile", mobile, "FirstName", "", "LastName", "", "IdCode", idCode,
                    "Gender", 2, "CityID", 430, "UserType", 2, "Credit", 0L, "Image", null, "Activation", 1,
                    "UpdateReq", false, "HasUpdate", false, "NewLogin", true, "Favorites", new ArrayList<>()));
        } else if (!u.text("IdCode").equals(idCode)) {
            throw new Fail(404, "user not found");
        }
        for (Row link : q.store.where("secretaries", "SectionID", s.l("ID"))) {
            if (link.l("UserID") == u.l("ID")) {
                throw new Fail(409, "already a secretary of this section");
            }
        }
        if (u.l("UserType") == 0) {
            u.put("UserType", 2L);
        }
        q.store.add("secretaries", Json.obj("UserID", u.l("ID"), "SectionID", s.l("ID")));
        return Resp.ok(Json.obj("ID", u.l("ID")));
    }

    // ---------------------------------------------------------------- visit fees

    static Row feeRow(Row f) {
        return Json.obj("ID", f.l("ID"), "Fee", f.l("Fee"), "Title", f.text("Title"), "Description", f.text("Description"));
    }

    static Resp visitFees(Req q) {
        long section = q.id(3);
        long provider = q.id(4);
        List<Object> rows = new ArrayList<>();
        for (Row f : q.store.where("visitFees", "SectionID", section)) {
            if (f.l("ServiceProviderID") == provider) {
                rows.add(feeRow(f));
            }
        }
        return Resp.ok(rows);
    }

    /** 403 unless the caller may manage provider in section. */
    static void mayManage(Req q, long provider, long section) {
        if (!q.store.mayManage(q.user(), provider, section)) {
            throw new Fail(403, "not allowed for this provider/section");
        }
    }

    /** POST api/VisitFees {Title, Fee, ServiceProviderID, SectionID, Description?}; 201. */
    static Resp visitFeeAdd(Req q) {
        Row b = q.json();
        long provider = b.l("ServiceProviderID");
        long section = b.l("SectionID");
        Row s = q.store.get("sections", section);
        if (s == null || q.store.get("providers", provider) == null || !s.ids("ProviderIDs").contains(provider)) {
            throw new Fail(404, "no such provider in section");
        }
        mayManage(q, provider, section);
        if (b.text("Title").isBlank() || b.l("Fee") < 0 || b.l("Fee") > Integer.MAX_VALUE) {
            throw new Fail(400, "title and fee are needed");
        }
        Row f = q.store.add("visitFees", Json.obj("Title", b.text("Title").trim(), "Fee", b.l("Fee"),
                "Description", b.has("Description") ? b.text("Description") : null,
                "ServiceProviderID", provider, "SectionID", section));
        return Resp.json(201, Json.obj("ID", f.l("ID")));
    }

    // ---------------------------------------------------------------- permits

    static Row ownPermit(Req q, long id) {
        Row p = q.store.get("permits", id);
        if (p == null || p.l("ServiceProviderID") != q.provider().l("ID")) {
            throw new Fail(404, "no such permit");
        }
        return p;
    }

    static Resp permits(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Row p : q.store.where("permits", "ServiceProviderID", q.provider().l("ID"))) {
            Row org = q.store.get("organizations", p.l("OrganizationID"));
            rows.add(Json.obj("ID", p.l("ID"), "Status", p.l("Status"), "OrganizationID", p.l("OrganizationID"),
                    "Description", p.text("Description"), "PermitCode", p.text("PermitCode"),
                    "OrganizationName", org == null ? "" : org.text("Name"),
                    "ThumbImage", PatientHandlers.image(q.store, p.s("Image")), "Issue", p.v("Issue"),
                    "Expire", p.v("Expire")));
        }
        return Resp.list(rows);
    }

    /**
     * POST api/Permits; 201. There is no reviewer behind the stand-in, so a permit is approved
     * (Status 1) when stored.
     */
    static Resp permitAdd(Req q) {
        Row sp = q.provider();
        Row b = q.json();
        if (b.text("PermitCode").isBlank() || q.store.get("organizations", b.l("OrganizationID")) == null) {
            throw new Fail(400, "permit code and organisation are needed");
        }
        LocalDateTime issue = Store.date(b.s("Issue"));
        LocalDateTime expire = Store.date(b.s("Expire"));
        if (issue != null && expire != null && expire.isBefore(issue)) {
            throw new Fail(406, "expires before issue");
        }
        String image = b.has("ThumbImage") ? q.store.addFile("permit", b.text("ThumbImage")) : null;
        Row p = q.store.add("permits", Json.obj("ServiceProviderID", sp.l("ID"), "PermitCode", b.text("PermitCode"),
                "Description", b.text("Description"), "Issue", Store.iso(issue), "Expire", Store.iso(expire),
                "OrganizationID", b.l("OrganizationID"), "Status", 1, "Image", image));
        return Resp.json(201, Json.obj("ID", p.l("ID")));
    }

    // ---------------------------------------------------------------- payout accounts

    /** Accounts of the centres the caller owns. */
    static List<Row> ownAccounts(Req q) {
        List<Row> out = new ArrayList<>();
        for (Row c : q.store.ownCenters(q.user())) {
            out.addAll(q.store.where("accounts", "ServiceCenterID", c.l("ID")));
        }
        return out;
    }

    static Resp accounts(Req q) {
        q.provider();
        List<Object> rows = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (Row a : ownAccounts(q)) {
            long balance = 0, future = 0;
            for (Row sp : q.store.where("subPayments", "AccountID", a.l("ID"))) {
                Row adm = q.store.get("admissions", sp.l("AdmID"));
                if (adm != null && adm.i("AdmStatus") == Store.RESERVED && Store.dateOf(adm, "Date").isAfter(now)) {
                    future += sp.l("Price");
                } else {
                    balance += sp.l("Price");
                }
            }
            Row c = q.store.get("centers", a.l("ServiceCenterID"));
            rows.add(Json.obj("ID", a.l("ID"), "IdCode", a.text("IdCode"), "Name", a.text("Name"), "Bank", a.text("Bank"),
                    "Number", a.text("Number"), "Code", a.text("Code"), "Key", a.text("Key"), "Balance", balance,
                    "FutureBalance", future, "SCID", c.l("ID"), "SCName", c.text("Name")));
        }
        return Resp.list(rows);
    }

    /** POST (201) / PUT (204) api/Accounts. */
    static Resp saveAccount(Req q, boolean create) {
        q.provider();
        Row b = q.json();
        String key = b.s("Key") == null ? "" : b.s("Key").replaceAll("\\s", "").toUpperCase();
        String card = b.s("Code") == null ? "" : b.s("Code").replaceAll("\\D", "");
        if (!Store.validIdCode(b.s("IdCode")) || key.replace("IR", "").length() < 24 || card.length() != 16
                || b.text("Name").isBlank() || b.text("Bank").isBlank()) {
            throw new Fail(406, "account details are not valid");
        }
        Row a;
        if (create) {
            ownCenter(q, b.l("ServiceCenterID"));
            a = q.store.add("accounts", Json.obj("ServiceCenterID", b.l("ServiceCenterID")));
        } else {
            a = null;
            for (Row x : ownAccounts(q)) {
                if (x.l("ID") == b.l("ID")) {
                    a = x;
                }
            }
            if (a == null) {
                throw new Fail(404, "no such account");
            }
        }
        a.put("IdCode", b.s("IdCode"));
        a.put("Name", b.text("Name").trim());
        a.put("Bank", b.text("Bank").trim());
        a.put("Number", b.s("Number") == null ? "" : b.s("Number").trim());
        a.put("Code", card);
        a.put("Key", key);
        return create ? Resp.json(201, Json.obj("ID", a.l("ID"))) : Resp.status(204);
    }

    /** POST api/Accounts/Payments {AccountID, StartDate, EndDate}: the account's turnover. */
    static Resp accountPayments(Req q) {
        Row b = q.json();
        Row account = null;
        for (Row x : ownAccounts(q)) {
            if (x.l("ID") == b.l("AccountID")) {
                account = x;
            }
        }
        if (account == null) {
            throw new Fail(404, "no such account");
        }
        LocalDateTime from = Store.date(b.s("StartDate"));
        LocalDateTime to = Store.date(b.s("EndDate"));
        List<Object> rows = new ArrayList<>();
        for (Row sp : q.store.where("subPayments", "AccountID", account.l("ID"))) {
            LocalDateTime at = Store.dateOf(sp, "Date");
            if (from != null && at.isBefore(from) || to != null && at.isAfter(to)) {
                continue;
            }
            Row adm = q.store.get("admissions", sp.l("AdmID"));
            rows.add(Json.obj("SubPaymentID", sp.l("ID"), "InvoiceUID", "INV-" + sp.l("FactorID"),
                    "Description", sp.text("Description"), "payaRefNumber", "", "PayaStatusDesc",
                    sp.i("Status") == 2 ? "cancelled" : "pending settlement", "FullName", sp.text("FullName"),
                    "AdmID", sp.l("AdmID"), "Price", sp.l("Price"), "Date", sp.text("Date"), "Status", sp.l("Status"),
                    "AdmDate", adm == null ? null : adm.text("Date")));
        }
        return Resp.list(rows);
    }
}
