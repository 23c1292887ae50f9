/*
 * Wraps the member returned after a post and reports "Successful" when that member exists with a
 * non-empty name, otherwise "Failed".
 */
package com.renratix.outings.objects;

public class ScorePostUserObject {


    private UserObject member;

    public String getResult() {
        if (member != null && member.getName().length() > 0) {
            return "Successful";
        } else {
            return "Failed";
        }
    }

    public String getName() {
        return member != null ? member.getName() : "";
    }

    public UserObject getMember() {
        return member;
    }

    public void setMember(UserObject member) {
        this.member = member;
    }

}
