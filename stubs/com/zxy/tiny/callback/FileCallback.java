// Stand-in for Tiny (com.zxy.tiny): receives, on the main thread, whether compression succeeded,
// the compressed file's path, and the failure if any.
package com.zxy.tiny.callback;

public interface FileCallback {
    void callback(boolean isSuccess, String outfile, Throwable t);
}
