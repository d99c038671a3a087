package com.mobile.mbank.base.permission;

/**
 * Handed to a Rationale: execute asks the system for the permissions, cancel reports them denied.
 */
public interface RequestExecutor {
    void execute();

    void cancel();
}
