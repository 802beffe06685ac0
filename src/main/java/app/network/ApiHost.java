package app.network;

import api.ApiMode;

/**
 * The server names under the spelling the profile, reservation and login requests use; each is
 * the ApiMode of the same name, so either can be passed where an ApiMode is expected.
 */
public final class ApiHost {
    public static final ApiMode Api = ApiMode.Api;
    public static final ApiMode Api2 = ApiMode.Api2;
    public static final ApiMode Reservation = ApiMode.Reservation;
    public static final ApiMode Adv = ApiMode.Adv;
    public static final ApiMode Noti = ApiMode.Noti;

    private ApiHost() {
    }
}
