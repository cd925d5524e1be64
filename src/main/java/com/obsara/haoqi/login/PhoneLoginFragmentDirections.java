/*
 * Builds the navigation step from phone login to the code screen, carrying a phone number, an
 * exist flag and an optional uid. toCodeAction only wraps the three values. Navigation then reads
 * the destination from getActionId and the values from getArguments under the keys "phone",
 * "exist" and "uid".
 */
package com.obsara.haoqi.login;

import android.os.Bundle;

import com.obsara.haoqi.R;

public class PhoneLoginFragmentDirections {
  /**
   * Static entry point. A null phone fails here, through the constructor's check.
   */
  public static PhoneLoginToCodeAction toCodeAction(String phone, int exist, String uid) {
    return new PhoneLoginToCodeAction(phone, exist, uid);
  }

  public static class PhoneLoginToCodeAction implements androidx.navigation.NavDirections {
    private String phone;
    private int exist;
    private String uid;

    public PhoneLoginToCodeAction(String phone, int exist, String uid) {
            this.phone = phone;
      // Only phone is required. uid may be null and is then put into the bundle as null.
      if (this.phone == null) {
               throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
             }
            this.exist = exist;
            this.uid = uid;
           }

    @Override
    public int getActionId()  {
      return R.id.action_phone_login_to_code;
           }

    @Override
    public Bundle getArguments()  {
      // A new Bundle is built on each call, so a caller that edits it does not change this action.
      Bundle bundle = new Bundle();
      bundle.putString("phone", this.phone);
      bundle.putInt("exist", this.exist);
      bundle.putString("uid", this.uid);
      return bundle;
          }

    @Override
    public boolean equals(Object object) {
      if (this ==object) {
        return true;
      }
      if (object ==null || (getClass() != object.getClass())){
        return false;
      }
      if (!super.equals(object)) {
        return false;
      }

      PhoneLoginToCodeAction that=(PhoneLoginToCodeAction)object;

      // Phone and uid are compared null-safely: two nulls match, but a null and a non-null do not.
      if (this.phone !=null ?!this.phone.equals(that.phone):that.phone !=null){
        return false;
      }
      if (this.exist ==that.exist){
        if (this.uid !=null ?!this.uid.equals(that.uid):that.uid !=null){
          return false;
        }
        if (this.getActionId()==that.getActionId()){
          return true;
        }else{
          return false;
        }
      }else{
        return false;
      }

    }

    @Override
    public int hashCode() {
      int result=0;
       result=31*result+super.hashCode();
       // A null phone or uid adds 0, matching the null-safe checks in equals.
       result=31*result+(this.phone !=null ?this.phone.hashCode():0);
       result=31*result+this.exist;
       result=31*result+(this.uid !=null ?this.uid.hashCode():0);
       result=31*result+this.getActionId();
      return result;
    }

  }

}
