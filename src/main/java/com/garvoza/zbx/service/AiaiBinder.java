/*
 * Carries the service instance that created it, so code in the same package can reach that service
 * through the returned binder.
 */
package com.garvoza.zbx.service;

import android.os.Binder;

public class AiaiBinder extends Binder {
    final AiaiService aiaiService;

    public AiaiBinder(AiaiService aiaiService) {
        this.aiaiService = aiaiService;
    }

}
