/*
 * Reply envelope holding a success flag, error text and the signed-in user's details; a caller
 * checks isSuccess before reading userDetail.
 */
package unnamed;

/** The getUserDetails reply: the signed-in user's details. */
public class UserDetailsResponse {
    public boolean success;
    public String error;
    public UserDetail userDetail;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public UserDetail getUserDetail() {
        return userDetail;
    }
}
