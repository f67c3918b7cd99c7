/*
 * Role id and name the game hands to submitRole; both are set once, at construction.
 */
package com.galravex.gamesdk.utils.bean;

public class RoleBean {
    private String roleId;
    private String roleName;

    public RoleBean(String roleId, String roleName) {
        this.roleId = roleId;
        this.roleName = roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }
}
