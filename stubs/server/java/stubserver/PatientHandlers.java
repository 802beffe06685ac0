/*
 * Stand-in for the app's server: reference lists (cities, expertises, banks, organisations) and the
 * patient's finding of doctors and clinics (search, profiles, week of free slots, comments,
 * favourites, advertising, notify-me).
 */
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stubserver.Router.Fail;
import stubserver.Router.Req;
import stubserver.Router.Resp;

/** Handlers of api.md §4–§7 (reference data, search, provider profile, comments, ads). */
final class PatientHandlers {

    private static final int PAGE = 10;

    private PatientHandlers() {
    }

    static void register(Router r) {
        r.get("api/Cities/all", q -> Resp.ok(cities(q, false)));
        r.get("api/Cities/all/serviceCenters", q -> Resp.ok(cities(q, true)));
        r.get("api/Cities/All/Array", q -> Resp.ok(provinces(q, false)));
        r.get("api/Cities/All/ServiceCenters/Array", q -> Resp.ok(provinces(q, true)));
        r.get("api/Organizations", q -> Resp.ok(idNames(q.store.table("organizations"))));
        r.get("api/Accounts/Banks", q -> Resp.ok(idNames(q.store.table("banks"))));
        r.get("api/Groups/All", q -> Resp.ok(groups(q, false)));
        r.get("api/Groups/All/ServiceProviders", q -> Resp.ok(groups(q, true)));
        r.get("api/SubExpertises/ByFilter", PatientHandlers::subExpertises);

        r.get("api/ServiceProviders/{}", PatientHandlers::providerCard);
        r.get("api/ServiceProviders/CatList", q -> catList(q, 0));
        r.get("api/ServiceProviders/CatList/V2/{}", q -> catList(q, q.id(4)));
        r.post("api/ServiceProviders/Search/Filters", PatientHandlers::searchFilters);
        r.post("api/ServiceCenters/SCList", PatientHandlers::scList);
        r.get("api/ServiceProviders/Favorites", PatientHandlers::favorites);
        r.post("api/ServiceProviders/Favorites/{}", q -> favorite(q, true));
        r.delete("api/ServiceProviders/Favorites/{}", q -> favorite(q, false));

        r.post("api/ServiceProvider/search", PatientHandlers::search);
        r.get("api/ServiceProvider/ByClinic", PatientHandlers::byClinic);
        r.get("api/ServiceProvider/my-doctors", PatientHandlers::myDoctors);
        r.get("api/serviceProvider/Clinics", PatientHandlers::clinics);
        r.get("api/ServiceProvider/Info-v1/{}", q -> profile(q, bySeo(q, q.seg(3)), null));
        r.get("api/ServiceProvider/DoctorClinicInfo/{}/{}", q -> {
            Row p = q.store.get("providers", q.id(4));
            Row s = q.store.get("sections", q.id(3));
            if (p == null || s == null) {
                throw new Fail(404, "no such provider or section");
            }
            return profile(q, p, s);
        });
        r.get("api/Admissions/ListforUser/WeekDate/V5/{}/{}/{}/{}/{}", q -> week(q, bySeo(q, q.seg(5)), null, q.id(6)));
        r.get("api/Admissions/ListforUser/WeekDate/V5/{}/{}/{}/{}/{}/{}", q ->
                week(q, q.store.get("providers", q.id(6)), q.store.get("sections", q.id(5)), q.id(7)));

        r.post("api/ServiceProviders/add-comment/{}", PatientHandlers::addComment);
        r.get("api/comments/doctor/{}", PatientHandlers::comments);
        r.get("api/comments/random", q -> {
            List<Row> all = q.store.table("comments");
            List<Object> out = new ArrayList<>();
            for (int k = all.size() - 1; k >= 0 && out.size() < 5; k--) {
                out.add(commentRow(q.store, all.get(k)));
            }
            return Resp.ok(out);
        });
        r.get("api/Advertising/suggesteds", PatientHandlers::suggesteds);
        r.put("api/Advertising/DecreaseCountSuggesteds/{}", q -> {
            Row ad = q.store.get("ads", q.id(3));
            if (ad == null) {
                throw new Fail(404, "no such ad");
            }
            ad.put("Remaining", Math.max(0, ad.l("Remaining") - 1));
            return Resp.ok(Json.obj("Remaining", ad.l("Remaining")));
        });
        r.get("api/Notification/RecordAdmissinNotify/{}", PatientHandlers::notifyMe);
    }

    // ---------------------------------------------------------------- reference data

    private static boolean cityHasCenters(Store st, long cityId) {
        return st.first("centers", "CityID", cityId) != null;
    }

    static List<Object> cities(Req q, boolean withCenters) {
        List<Object> out = new ArrayList<>();
        for (Row c : q.store.table("cities")) {
            if (!withCenters || cityHasCenters(q.store, c.l("ID"))) {
                out.add(Json.obj("id", c.l("ID"), "name", c.text("Name")));
            }
        }
        return out;
    }

    static List<Object> provinces(Req q, boolean withCenters) {
        List<Object> out = new ArrayList<>();
        for (Row p : q.store.table("provinces")) {
            List<Object> cities = new ArrayList<>();
            for (Row c : q.store.where("cities", "ProvinceID", p.l("ID"))) {
                if (!withCenters || cityHasCenters(q.store, c.l("ID"))) {
                    cities.add(Json.obj("ID", c.l("ID"), "Name", c.text("Name")));
                }
            }
            if (!cities.isEmpty()) {
                out.add(Json.obj("ProvinceID", p.l("ID"), "Province", p.text("Name"), "Cities", cities));
            }
        }
        return out;
    }

    static List<Object> idNames(List<Row> rows) {
        List<Object> out = new ArrayList<>();
        for (Row r : rows) {
            out.add(Json.obj("ID", r.l("ID"), "Name", r.text("Name")));
        }
        return out;
    }

    /** Sub-expertise ids some provider has. */
    private static Set<Long> usedSubExpertises(Store st) {
        Set<Long> used = new LinkedHashSet<>();
        for (Row p : st.table("providers")) {
            used.addAll(p.ids("SubExpertiseIDs"));
        }
        return used;
    }

    static List<Object> groups(Req q, boolean withProviders) {
        Set<Long> used = usedSubExpertises(q.store);
        List<Object> out = new ArrayList<>();
        for (Row g : q.store.table("groups")) {
            List<Object> exps = new ArrayList<>();
            for (Row e : q.store.where("expertises", "GroupID", g.l("ID"))) {
                List<Object> subs = new ArrayList<>();
                for (Row s : q.store.where("subExpertises", "ExpertiseID", e.l("ID"))) {
                    if (!withProviders || used.contains(s.l("ID"))) {
                        subs.add(Json.obj("ID", s.l("ID"), "Name", s.text("Name")));
                    }
                }
                if (!withProviders || !subs.isEmpty()) {
                    exps.add(Json.obj("ID", e.l("ID"), "Name", e.text("Name"), "SubExpertises", subs));
                }
            }
            if (!withProviders || !exps.isEmpty()) {
                out.add(Json.obj("ID", g.l("ID"), "Name", g.text("Name"), "Expertises", exps));
            }
        }
        return out;
    }

    /** GET api/SubExpertises/ByFilter?take=&cityId=: sub-expertises (of providers in the city, if given). */
    static Resp subExpertises(Req q) {
        long take = q.q("take", 0);
        long city = q.q("cityId", 0);
        Set<Long> inCity = new LinkedHashSet<>();
        for (Row p : q.store.table("providers")) {
            if (city <= 0 || city == 430 || q.store.cityOfProvider(p) == city) {
                inCity.addAll(p.ids("SubExpertiseIDs"));
            }
        }
        List<Object> out = new ArrayList<>();
        for (Row s : q.store.table("subExpertises")) {
            if ((city <= 0 || city == 430 || inCity.contains(s.l("ID"))) && (take <= 0 || out.size() < take)) {
                out.add(Json.obj("id", s.l("ID"), "name", s.text("Name"), "nameEn", s.text("NameEn"),
                        "image", Store.fileUrl(s.s("Image"))));
            }
        }
        return Resp.ok(out);
    }

    // ---------------------------------------------------------------- provider search (Api hosts)

    /** GET api/ServiceProviders/{id}: the short card shown after scanning a provider's QR code. */
    static Resp providerCard(Req q) {
        Row p = q.store.get("providers", q.id(2));
        if (p == null) {
            throw new Fail(404, "no such provider");
        }
        Row u = q.store.userOfProvider(p);
        return Resp.ok(Json.obj("ServiceProviderID", p.l("ID"), "IdCode", u.text("IdCode"),
                "ImageBase64", image(q.store, p.s("Image")), "FirstName", u.text("FirstName"),
                "LastName", u.text("LastName")));
    }

    /** Base64 of a stored file, or of the default picture. */
    static String image(Store st, String file) {
        String b = st.fileBase64(file);
        return b != null ? b : st.fileBase64(st.site.s("defaultImage"));
    }

    /** Category tiles: one per expertise that has providers (in the city, when given). */
    static Resp catList(Req q, long city) {
        Set<Long> exps = new LinkedHashSet<>();
        for (Row p : q.store.table("providers")) {
            if (city > 0 && city != 430 && q.store.cityOfProvider(p) != city) {
                continue;
            }
            for (Row[] e : q.store.expertisesOf(p)) {
                exps.add(e[1].l("ID"));
            }
        }
        List<Object> out = new ArrayList<>();
        for (long id : exps) {
            Row e = q.store.get("expertises", id);
            out.add(Json.obj("Name", e.text("Name"), "GID", e.l("GroupID"), "ExpID", e.l("ID"), "SubExpID", null,
                    "ImageBase64", image(q.store, e.s("Image"))));
        }
        // A group of centres (clinics, GID 48) has a tile of its own when the city has centres (api.md §5.5).
        boolean centres = q.store.table("centers").stream().anyMatch(c -> city <= 0 || city == 430 || c.l("CityID") == city);
        for (Row g : centres ? q.store.table("centreGroups") : new ArrayList<Row>()) {
            out.add(Json.obj("Name", g.text("Name"), "GID", g.l("ID"), "ExpID", null, "SubExpID", null,
                    "ImageBase64", image(q.store, g.s("Image"))));
        }
        return Resp.ok(out);
    }

    /** True when provider p has the group / expertise / sub-expertise asked for (ids ≤ 0 match all). */
    static boolean hasExpertise(Store st, Row p, long group, long exp, long sub) {
        if (group <= 0 && exp <= 0 && sub <= 0) {
            return true;
        }
        // A sub-expertise names its own expertise and group: when one is given, it alone decides
        // (the app keeps the category tile's expertise beside a specialty picked in the search).
        for (Row[] e : st.expertisesOf(p)) {
            if (sub > 0 ? e[0].l("ID") == sub : (group <= 0 || e[2].l("ID") == group) && (exp <= 0 || e[1].l("ID") == exp)) {
                return true;
            }
        }
        return false;
    }

    /** One provider-in-section row (api.md §5.4). */
    static Row providerRow(Store st, Row p, Row s) {
        Row u = st.userOfProvider(p);
        Row c = st.get("centers", s.l("ServiceCenterID"));
        List<Object> exps = new ArrayList<>();
        for (Row[] e : st.expertisesOf(p)) {
            exps.add(Json.obj("Expertise", e[1].text("Name"), "SubExpertise", e[0].text("Name"),
                    "GroupID", e[2].l("ID")));
        }
        return Json.obj("ServiceProviderID", p.l("ID"), "ServiceCenterID", c.l("ID"), "SectionID", s.l("ID"),
                "ImgThumb", image(st, p.s("Image")), "ServiceCenterName", c.text("Name"),
                "Phone1", c.text("Phone1"), "Phone2", c.text("Phone2"), "SiteAddress", c.text("SiteAddress"),
                "Email", c.text("Email"), "InstagramID", c.text("InstagramID"), "TelegramID", c.text("TelegramID"),
                "Description", p.text("Description"), "Latitude", c.d("Latitude"), "Longitude", c.d("Longitude"),
                "AdmFreeCount", st.freeSlots(p.l("ID"), s.l("ID")).size(), "FirstName", u.text("FirstName"),
                "LastName", u.text("LastName"), "City", st.cityName(c.l("CityID")), "Address", c.text("Address"),
                "Expertises", exps);
    }

    private static List<Object> page(List<?> all, long page) {
        int from = (int) Math.max(0, (Math.max(page, 1) - 1) * PAGE);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size())));
    }

    /** POST api/ServiceProviders/Search/Filters. */
    static Resp searchFilters(Req q) {
        Row b = q.json();
        String name = b.text("SP_Name").trim();
        long city = b.l("City");
        List<Object> rows = new ArrayList<>();
        for (Row p : q.store.table("providers")) {
            if (!name.isEmpty() && !q.store.providerName(p).contains(name)) {
                continue;
            }
            if (!hasExpertise(q.store, p, b.l("GroupID"), b.l("ExpertiseID"), b.l("SubExpertiseID"))) {
                continue;
            }
            for (Row s : q.store.sectionsOfProvider(p.l("ID"))) {
                Row c = q.store.get("centers", s.l("ServiceCenterID"));
                if (city <= 0 || city == 430 || c.l("CityID") == city) {
                    rows.add(providerRow(q.store, p, s));
                }
            }
        }
        return Resp.list(page(rows, b.l("Page", 1)));
    }

    /** POST api/ServiceCenters/SCList: centres by name, city and expertise of their providers. */
    static Resp scList(Req q) {
        Row b = q.json();
        String name = b.text("Name").trim();
        long city = b.l("City");
        List<Object> rows = new ArrayList<>();
        for (Row c : q.store.table("centers")) {
            if (!name.isEmpty() && !c.text("Name").contains(name) || city > 0 && city != 430 && c.l("CityID") != city) {
                continue;
            }
            // The tile of a group of centres, with no specialty picked, lists every centre, whatever its doctors' expertise.
            boolean match = b.l("ExpID") <= 0 && b.l("SubExpID") <= 0 && q.store.get("centreGroups", b.l("GroupID")) != null;
            List<Object> exps = new ArrayList<>();
            for (Row p : providersOfCenter(q.store, c)) {
                match |= hasExpertise(q.store, p, b.l("GroupID"), b.l("ExpID"), b.l("SubExpID"));
                for (Row[] e : q.store.expertisesOf(p)) {
                    Row x = Json.obj("GroupID", e[2].l("ID"), "ExpertiseID", e[1].l("ID"),
                            "SubExpertiseID", e[0].l("ID"), "Expertise", e[1].text("Name"),
                            "SubExpertise", e[0].text("Name"));
                    if (!exps.contains(x)) {
                        exps.add(x);
                    }
                }
            }
            if (match) {
                rows.add(Json.obj("ID", c.l("ID"), "Name", c.text("Name"), "Mobile", c.text("Mobile"),
                        "Phone1", c.text("Phone1"), "Phone2", c.text("Phone2"), "SiteAddress", c.text("SiteAddress"),
                        "Email", c.text("Email"), "InstagramID", c.text("InstagramID"),
                        "TelegramID", c.text("TelegramID"), "Description", c.text("Description"),
                        "Latitude", c.d("Latitude"), "Longitude", c.d("Longitude"),
                        "ImageBase64", image(q.store, c.s("Logo")), "CityName", q.store.cityName(c.l("CityID")),
                        "Address", c.text("Address"), "Expertises", exps));
            }
        }
        return Resp.list(page(rows, b.l("Page", 1)));
    }

    static List<Row> providersOfCenter(Store st, Row c) {
        List<Row> out = new ArrayList<>();
        for (Row s : st.where("sections", "ServiceCenterID", c.l("ID"))) {
            for (long id : s.ids("ProviderIDs")) {
                Row p = st.get("providers", id);
                if (p != null && !out.contains(p)) {
                    out.add(p);
                }
            }
        }
        return out;
    }

    static Resp favorites(Req q) {
        Row u = q.user();
        List<Object> rows = new ArrayList<>();
        for (long id : u.ids("Favorites")) {
            Row p = q.store.get("providers", id);
            if (p != null) {
                for (Row s : q.store.sectionsOfProvider(id)) {
                    rows.add(providerRow(q.store, p, s));
                }
            }
        }
        return Resp.list(rows);
    }

    static Resp favorite(Req q, boolean add) {
        Row u = q.user();
        long id = q.id(3);
        if (q.store.get("providers", id) == null) {
            throw new Fail(404, "no such provider");
        }
        List<Object> favs = u.list("Favorites");
        favs.removeIf(o -> Store.same(o, id));
        if (add) {
            favs.add(id);
        }
        return Resp.ok(Json.obj("ServiceProviderID", id));
    }

    // ---------------------------------------------------------------- patient app (Reservation host)

    static Row bySeo(Req q, String seo) {
        Row p = q.store.first("providers", "SeoTitle", seo);
        if (p == null) {
            throw new Fail(404, "no provider " + seo);
        }
        return p;
    }

    static String subExpertiseName(Store st, Row p) {
        List<Row[]> e = st.expertisesOf(p);
        return e.isEmpty() ? "" : e.get(0)[0].text("Name");
    }

    /** POST api/ServiceProvider/search {pageId, CityId?, Param?, SpName?, SubExpertiseNameEn?, HasAdm?}. */
    static Resp search(Req q) {
        Row b = q.json();
        long city = b.has("CityId") ? b.l("CityId") : -1;
        String param = b.text("Param").trim();
        String spName = b.text("SpName").trim();
        String subEn = b.text("SubExpertiseNameEn").trim();
        boolean hasAdm = b.b("HasAdm");
        List<Object> rows = new ArrayList<>();
        for (Row p : q.store.table("providers")) {
            String name = q.store.providerName(p);
            StringBuilder exp = new StringBuilder();
            StringBuilder expEn = new StringBuilder();
            for (Row[] e : q.store.expertisesOf(p)) {
                exp.append(e[0].text("Name")).append(' ').append(e[1].text("Name")).append(' ');
                // The app's expertise tiles carry the shown name, so it is accepted as well as the English key.
                expEn.append(e[0].text("NameEn")).append(' ').append(e[0].text("Name")).append(' ');
            }
            if (city > 0 && city != 430 && q.store.cityOfProvider(p) != city
                    || !param.isEmpty() && !(name + " " + exp).toLowerCase().contains(param.toLowerCase())
                    || !spName.isEmpty() && !name.contains(spName)
                    || !subEn.isEmpty() && !expEn.toString().toLowerCase().contains(subEn.toLowerCase())
                    || hasAdm && q.store.freeSlots(p.l("ID"), 0).isEmpty()
                    || q.store.sectionsOfProvider(p.l("ID")).isEmpty()) {
                continue;
            }
            Row c = q.store.centerOfProvider(p);
            String url = Store.fileUrl(p.s("Image"));
            int cut = url.lastIndexOf('/');
            rows.add(Json.obj("image", url.isEmpty() ? "" : url.substring(cut + 1),
                    "imagePath", url.isEmpty() ? "" : url.substring(0, cut),
                    "address", c == null ? "" : q.store.cityName(c.l("CityID")) + " - " + c.text("Address"),
                    "spName", name, "subExpertiseName", subExpertiseName(q.store, p), "seoTitle", p.text("SeoTitle"),
                    "isServiceProvider", true));
        }
        return Resp.ok(page(rows, b.l("pageId", 1)));
    }

    /** GET api/ServiceProvider/ByClinic?seoTitle=&hasAdm=&CityId=&pageId=&spName=&expertiseName=. */
    static Resp byClinic(Req q) {
        Row c = q.store.first("centers", "SeoTitle", q.q("seoTitle"));
        if (c == null) {
            throw new Fail(404, "no such clinic");
        }
        boolean hasAdm = "true".equalsIgnoreCase(q.q("hasAdm"));
        String spName = q.q("spName") == null ? "" : q.q("spName");
        String expName = q.q("expertiseName") == null ? "" : q.q("expertiseName");
        List<Object> rows = new ArrayList<>();
        for (Row s : q.store.where("sections", "ServiceCenterID", c.l("ID"))) {
            for (long id : s.ids("ProviderIDs")) {
                Row p = q.store.get("providers", id);
                Row u = q.store.userOfProvider(p);
                String exp = subExpertiseName(q.store, p);
                if (hasAdm && q.store.freeSlots(id, s.l("ID")).isEmpty() || !Store.fullName(u).contains(spName)
                        || !exp.contains(expName)) {
                    continue;
                }
                rows.add(Json.obj("supervisorID", id, "sectionId", s.l("ID"), "firstName", u.text("FirstName"),
                        "lastName", u.text("LastName"), "cityName", q.store.cityName(c.l("CityID")),
                        "address", c.text("Address"), "expertisName", exp, "imageUrl", Store.fileUrl(p.s("Image"))));
            }
        }
        return Resp.ok(page(rows, q.q("pageId", 1)));
    }

    /** GET api/ServiceProvider/my-doctors: doctors the caller visited, else suggested ones. */
    static Resp myDoctors(Req q) {
        List<Row> doctors = new ArrayList<>();
        if (q.user != null) {
            List<Row> mine = q.store.where("admissions", "UserID", q.user.l("ID"));
            mine.sort((x, y) -> y.text("Date").compareTo(x.text("Date")));
            for (Row a : mine) {
                Row p = q.store.get("providers", a.l("ServiceProviderID"));
                if (p != null && !doctors.contains(p)) {
                    doctors.add(p);
                }
            }
        }
        // The app shows the "recent visits" layout for exactly this title.
        String title = "\u0645\u0631\u0627\u062c\u0639\u0627\u062a \u0627\u062e\u06cc\u0631";
        if (doctors.isEmpty()) {
            title = "Suggested doctors";
            for (Row p : q.store.table("providers")) {
                if (!q.store.sectionsOfProvider(p.l("ID")).isEmpty()) {
                    doctors.add(p);
                }
            }
        }
        List<Object> items = new ArrayList<>();
        for (Row p : doctors.subList(0, Math.min(10, doctors.size()))) {
            Double avg = averageStar(q.store, p);
            items.add(Json.obj("hasImage", p.has("Image"), "imageUrl", Store.fileUrl(p.s("Image")), "averageStar", avg,
                    "spName", q.store.providerName(p), "seoTitle", p.text("SeoTitle"),
                    "subExpertiseName", subExpertiseName(q.store, p)));
        }
        return Resp.ok(Json.obj("title", title, "items", items));
    }

    /** GET api/serviceProvider/Clinics?cityId=. */
    static Resp clinics(Req q) {
        long city = q.q("cityId", 0);
        List<Object> rows = new ArrayList<>();
        for (Row c : q.store.table("centers")) {
            if (city > 0 && city != 430 && c.l("CityID") != city) {
                continue;
            }
            Row owner = q.store.userOfProvider(q.store.get("providers", c.l("OwnerProviderID")));
            rows.add(Json.obj("id", c.l("ID"), "firstName", owner == null ? "" : owner.text("FirstName"),
                    "lastName", owner == null ? "" : owner.text("LastName"), "serviceCenterName", c.text("Name"),
                    "seo_Title", c.text("SeoTitle"), "imageUrl", Store.fileUrl(c.s("Logo"))));
        }
        return Resp.ok(rows);
    }

    /** Info-v1 / DoctorClinicInfo: the profile of a provider in a section (its first one when s is null). */
    static Resp profile(Req q, Row p, Row s) {
        Store st = q.store;
        if (s == null) {
            List<Row> secs = st.sectionsOfProvider(p.l("ID"));
            s = secs.isEmpty() ? null : secs.get(0);
        }
        Row c = s == null ? st.centerOfProvider(p) : st.get("centers", s.l("ServiceCenterID"));
        Row u = st.userOfProvider(p);
        List<Object> fees = new ArrayList<>();
        if (s != null) {
            for (Row f : st.where("visitFees", "SectionID", s.l("ID"))) {
                if (f.l("ServiceProviderID") == p.l("ID")) {
                    fees.add(ClinicHandlers.feeRow(f));
                }
            }
        }
        return Resp.ok(Json.obj("seoTitle", p.text("SeoTitle"), "sectionId", s == null ? null : s.l("ID"),
                "subExpertiseName", subExpertiseName(st, p), "description", p.text("Description"),
                "telegramId", p.text("TelegramID"), "instagramId", p.text("InstagramID"), "hasImg", p.has("Image"),
                "imageName", p.has("Image") ? "files/" + p.s("Image") : null,
                "phone1", c == null ? p.text("Phone1") : c.text("Phone1"),
                "phone2", c == null ? p.text("Phone2") : c.text("Phone2"), "mobile", p.text("Mobile"),
                "serviceProvider", Json.obj("serviceProviderId", p.l("ID"), "firstName", u.text("FirstName"),
                        "lastName", u.text("LastName")),
                "location", Json.obj("latitude", c == null ? 0.0 : c.d("Latitude"),
                        "longitude", c == null ? 0.0 : c.d("Longitude")),
                "city", Json.obj("cityName", st.cityName(c == null ? p.l("CityID") : c.l("CityID"))),
                "address", c == null ? p.text("Address") : c.text("Address"),
                // JSON text, so the Reservation host's camelCase leaves the §9 fee keys as they are.
                "visitFees", Json.write(fees),
                "averageStar", averageStar(st, p)));
    }

    /**
     * A week (page 0 = the 7 days from today) of free slots of a provider, in a section (its first
     * one when s is null): [{Date, Day, DateToShamsi, admissions:[{ID, Status, Time}]}].
     */
    static Resp week(Req q, Row p, Row s, long page) {
        if (p == null) {
            throw new Fail(404, "no such provider");
        }
        if (s == null) {
            List<Row> secs = q.store.sectionsOfProvider(p.l("ID"));
            s = secs.isEmpty() ? null : secs.get(0);
        }
        List<Row> free = s == null ? new ArrayList<>() : q.store.freeSlots(p.l("ID"), s.l("ID"));
        List<Object> days = new ArrayList<>();
        boolean any = false;
        LocalDate first = LocalDate.now().plusDays(7 * Math.max(0, page));
        for (int k = 0; k < 7; k++) {
            LocalDate d = first.plusDays(k);
            List<Object> times = new ArrayList<>();
            for (Row a : free) {
                LocalDateTime at = Store.dateOf(a, "Date");
                if (at.toLocalDate().equals(d)) {
                    times.add(Json.obj("ID", a.l("ID"), "Status", a.l("AdmStatus"),
                            "Time", a.text("Date").substring(11, 16)));
                }
            }
            any |= !times.isEmpty();
            // The app shows Date as the title of the first two days (Day's name for the others).
            days.add(Json.obj("Date", Store.jalali(d), "Day", Store.dayName(d),
                    "DateToShamsi", Store.jalali(d).replace('/', '-'), "admissions", times));
        }
        return any ? Resp.ok(days) : Resp.status(404);
    }

    // ---------------------------------------------------------------- comments, ads, notify

    static Double averageStar(Store st, Row p) {
        List<Row> cs = st.where("comments", "ServiceProviderID", p.l("ID"));
        if (cs.isEmpty()) {
            return null;
        }
        double sum = 0;
        for (Row c : cs) {
            sum += c.d("Satisfaction");
        }
        return Math.round(sum / cs.size() * 10) / 10.0;
    }

    /** POST api/ServiceProviders/add-comment/{seoTitle}. */
    static Resp addComment(Req q) {
        Row u = q.user();
        Row p = bySeo(q, q.seg(3));
        Row b = q.json();
        if (b.text("ReasonReferral").isBlank()) {
            throw new Fail(400, "reason missing");
        }
        q.store.add("comments", Json.obj("UserID", u.l("ID"), "ServiceProviderID", p.l("ID"),
                "AccessAdm", b.l("AccessAdm"), "RecoveryRate", b.l("RecoveryRate"), "Satisfaction", b.l("Satisfaction"),
                "GetAdmTime", b.l("GetAdmTime"), "Type", b.l("Type"), "ReasonReferral", b.text("ReasonReferral"),
                "Text", b.text("Text"), "CreateDate", Store.now()));
        return Resp.ok(Json.obj("ServiceProviderID", p.l("ID")));
    }

    static Row commentRow(Store st, Row c) {
        Row u = st.get("users", c.l("UserID"));
        return Json.obj("userName", u == null ? "" : u.text("FirstName"), "accessAdm", c.v("AccessAdm"),
                "satisfaction", c.v("Satisfaction"), "getAdmTime", c.v("GetAdmTime"), "comment", c.text("Text"),
                "reasonReferral", c.text("ReasonReferral"), "createDate", c.text("CreateDate"));
    }

    /** GET api/comments/doctor/{providerId}: statistics and the comments, newest first. */
    static Resp comments(Req q) {
        Row p = q.store.get("providers", q.id(3));
        if (p == null) {
            throw new Fail(404, "no such provider");
        }
        List<Row> cs = q.store.where("comments", "ServiceProviderID", p.l("ID"));
        List<Object> rows = new ArrayList<>();
        long recommend = 0;
        for (int k = cs.size() - 1; k >= 0; k--) {
            rows.add(commentRow(q.store, cs.get(k)));
            if (cs.get(k).d("Satisfaction") >= 3) {
                recommend++;
            }
        }
        Double avg = averageStar(q.store, p);
        return Resp.ok(Json.obj("statistics", Json.obj("avg", avg == null ? 0.0 : avg, "count", cs.size(),
                "offerPercentage", cs.isEmpty() ? 0 : recommend * 100 / cs.size()), "commentArray", rows));
    }

    static Resp suggesteds(Req q) {
        List<Object> rows = new ArrayList<>();
        for (Row ad : q.store.table("ads")) {
            Row p = q.store.get("providers", ad.l("ServiceProviderID"));
            if (p == null || ad.l("Remaining") <= 0) {
                continue;
            }
            Row u = q.store.userOfProvider(p);
            Row c = q.store.centerOfProvider(p);
            rows.add(Json.obj("Id", ad.l("ID"), "FirstName", u.text("FirstName"), "LastName", u.text("LastName"),
                    "Seo_Title", p.text("SeoTitle"), "ServiceCenterName", c == null ? "" : c.text("Name"),
                    "Image", Store.fileUrl(p.s("Image"))));
        }
        return Resp.ok(rows);
    }

    /** GET api/Notification/RecordAdmissinNotify/{providerId}: 200 recorded, 409 already recorded. */
    static Resp notifyMe(Req q) {
        Row u = q.user();
        long id = q.id(3);
        if (q.store.get("providers", id) == null) {
            throw new Fail(404, "no such provider");
        }
        for (Row n : q.store.where("notifies", "UserID", u.l("ID"))) {
            if (n.l("ServiceProviderID") == id) {
                throw new Fail(409, "already recorded");
            }
        }
        q.store.add("notifies", Json.obj("UserID", u.l("ID"), "ServiceProviderID", id));
        return Resp.ok(Json.obj("ServiceProviderID", id));
    }
}
