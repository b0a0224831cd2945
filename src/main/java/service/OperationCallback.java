/*
 * Receives the ZIM error info that an operation finishes with.
 */
package service;

import im.zego.zim.entity.ZIMError;

public interface OperationCallback {
    void onResult(ZIMError errorInfo);
}
