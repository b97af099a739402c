// Stand-in: the constants that PermissionManager's guards read.
package com.google.android.gms.common.api;

public class GoogleApiActivitya {
    public static final int K = 29, A = 0, Y = 5;
}
