package callback;

import pickrequest.PickRequest;

/**
 * Receives the pictures picked once the permission was granted.
 */
public interface PermissionCallback extends PickRequest.Callback {
}
