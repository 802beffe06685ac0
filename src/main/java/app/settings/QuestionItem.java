package app.settings;

/**
 * The question a yes/no dialog asks: change the mobile number, or sign out.
 */
public enum QuestionItem {
    ChangeMobile,
    SignOut
}
