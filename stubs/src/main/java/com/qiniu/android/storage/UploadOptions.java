// Replacement for the Qiniu SDK's UploadOptions: no options are used.
package com.qiniu.android.storage;

public class UploadOptions {
}
