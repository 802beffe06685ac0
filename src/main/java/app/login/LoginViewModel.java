package app.login;

/**
 * State handed with the mobile-number request of the login screen (RequestTask kind 7). The request
 * itself keeps nothing from it; holders of login state implement this type.
 */
public interface LoginViewModel {
}
