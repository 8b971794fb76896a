/*
 * Stand-in for com.roshine.lspermission.interfaces.Rationale of the LSPermission library (not served by
 * any registry here). The app only names the type (in PermissionCallBack) and calls none of its methods.
 */
package com.roshine.lspermission.interfaces;

public interface Rationale {
}
