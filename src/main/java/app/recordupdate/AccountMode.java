package app.recordupdate;

/**
 * What an account-details save changes; picks the message for a 406 answer (invalid mobile
 * number or invalid user name).
 */
public enum AccountMode {
    UpdatePhone,
    UpdateUsername
}
