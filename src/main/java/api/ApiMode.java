package api;

/**
 * Which server a call goes to: its name is the first label of the host, as in
 * {@code https://<mode>.clinicportal.example/<path>}.
 */
public enum ApiMode {
    Api,
    Api2,
    Reservation,
    Adv,
    Noti
}
