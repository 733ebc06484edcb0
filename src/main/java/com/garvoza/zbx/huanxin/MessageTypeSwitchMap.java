/*
 * Declares a package-private class with no fields or methods.
 */
package com.garvoza.zbx.huanxin;

class MessageTypeSwitchMap {
}
