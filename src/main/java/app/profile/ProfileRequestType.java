/*
 * Four request kinds stored in dataSource before the background task starts.
 */
package app.profile;

public enum ProfileRequestType {
    EditUserInfo,
    CitiesAll,
    SendUserProfileImage,
    DeleteUserProfileImage
}
