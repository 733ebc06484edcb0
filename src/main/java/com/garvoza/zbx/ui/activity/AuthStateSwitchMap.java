/*
 * Builds a lookup from each AuthStateEnum ordinal to a case number from 1 to 4, so code can switch
 * on an auth state as a plain int.
 */
package com.garvoza.zbx.ui.activity;

import com.garvoza.zbx.enums.AuthStateEnum;

/**
 * Maps AuthStateEnum constants to switch case indices.
 */
class AuthStateSwitchMap {
    static final int[] authStateOrdinals;
    static {
        // Sized to hold every constant; a slot not set below stays 0, and a constant missing at
        // run time throws NoSuchFieldError, which is caught so the other slots still fill.
        authStateOrdinals = new int[AuthStateEnum.values().length];
        try {
            authStateOrdinals[AuthStateEnum.NOT_AUTH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            authStateOrdinals[AuthStateEnum.AUTH.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            authStateOrdinals[AuthStateEnum.AUTH_FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            authStateOrdinals[AuthStateEnum.AUTHING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
