package com.mobile.mbank.base.permission.runtime;

import com.mobile.mbank.base.permission.Action;
import com.mobile.mbank.base.permission.Rationale;

import java.util.List;

/**
 * <p>Define a quest for permission for perform.</p>
 */
public interface PermissionRequest {
    /**
     * Settings will need permissions.
     *
     * @param mPermissions will need permissions.
     *
     * @return {@link PermissionRequest}.
     */
    PermissionRequest permission(String... mPermissions);

    /**
     * Settings click "no longer ask" when reject authorization will be encountered. The system will not inspect the request permissions, but due to the system does not provide the process users click the "no longer ask" what to do,
     * the adoption of the strategy is to show users the explanation page, through special views to guide users to the settings page, so still need to write to the guidance page, but the system makes sure all of the permissions used in and legal.
     *
     * @param listener {@link Rationale}.
     *
     * @return {@link PermissionRequest}.
     */
    PermissionRequest rationale(Rationale<List<String>> listener);

    /**
     * <p>Set after grant, the user is approved for the operation.</p>
     *
     * @param action {@link Action}.
     */
    PermissionRequest onGranted(Action<List<String>> action);

    /**
     * <p>Set after authorization to refuse, the user refused the operation.</p>
     *
     * @param action {@link Action}.
     */
    PermissionRequest onDenied(Action<List<String>> action);

    /**
     * Start request.
     */
    void start();
}
