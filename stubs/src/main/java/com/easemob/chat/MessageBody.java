// Replacement for the Easemob IM SDK 2.x: base of the message bodies.
package com.easemob.chat;

import java.io.Serializable;

public abstract class MessageBody implements Serializable {
}
