/*
 * Runtime exception for invalid state; the constructors differ only in how the message and cause
 * are built.
 */
package core.result;

import android.os.Parcel;

/**
 * Exception that is thrown if a message was missing a required field.
 */
public final class InvalidStateException extends RuntimeException {

  public InvalidStateException() {
    super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
  }

  /**
   * The Parcel's read position and total size are appended. For example, "bad" at position 4 of 16
   * gives "bad Parcel: pos=4 size=16".
   */
  public InvalidStateException(String message, Parcel parcel) {
    super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
  }
  
  public InvalidStateException(int i) {
  }
  
  public InvalidStateException(String com) {
      super(com);
  }

  public InvalidStateException(String com, Throwable cause) {
      super(com, cause);
  }
  
  public InvalidStateException(Throwable cause) {
      super(cause);
  }
}
