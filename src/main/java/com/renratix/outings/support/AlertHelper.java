/*
 * Static helpers that build and show dialogs for a given Activity. They cover call prompts that
 * open the dialer, error and success messages, a yes/no picker, an update prompt, a score-retry
 * prompt, passcode entry, a date-range filter, a choice between two screens and a
 * register-or-login prompt. Results go back to the caller through callback interfaces passed in,
 * or the helpers start activities directly. Every call builds a fresh dialog, and no fields are
 * shared between calls. Most methods use the androidx AlertDialog; the list pickers and passcode
 * entry use the framework one.
 */
package com.renratix.outings.support;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.renratix.outings.R;
import com.renratix.outings.activities.HandicapLookupActivity;
import com.renratix.outings.activities.PostScoreActivity;
import com.renratix.outings.dialogs.LoginDialogHelper;
import com.renratix.outings.interfaces.FilterEventsCallBack;
import com.renratix.outings.interfaces.MarksSelectorListener;
import com.renratix.outings.interfaces.PassCodeDialogCallBack;
import com.renratix.outings.interfaces.PerformRegistrationInterface;
import com.renratix.outings.interfaces.RetrySubmitCompletedRound;

import java.util.Calendar;

public class AlertHelper {

  /**
   * The Call button sends the number through makeAPhoneCall, and Cancel only dismisses. The two
   * call dialogs that follow work the same way and differ only in their message text and positive
   * label.
   */
  public static void showReservationCallDialog(final Activity activity, final String number) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
          //makeAPhoneCall is called when the user clicks the yes button
          case DialogInterface.BUTTON_POSITIVE: {
            makeAPhoneCall(activity, number);

            dialogInterface.dismiss();
            break;
          }
          case DialogInterface.BUTTON_NEGATIVE: {
            dialogInterface.dismiss();
            break;
          }
        }
      }
    };

    // The empty title leaves only the message on screen. One listener serves both buttons and
    // tells them apart by the button code it receives.
    builder.setTitle("").setMessage("Call " + number)
        .setPositiveButton("Call", listener)
        .setNegativeButton("Cancel", listener)
        .show();
  }

  public static void showEventReservationCallDialog(final Activity activity, final String number) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
          //makeAPhoneCall is called when the user clicks the yes button
          case DialogInterface.BUTTON_POSITIVE: {
            makeAPhoneCall(activity, number);

            dialogInterface.dismiss();
            break;
          }
          case DialogInterface.BUTTON_NEGATIVE: {
            dialogInterface.dismiss();
            break;
          }
        }
      }
    };

    // The message appends a question about event registration to the raw number; the number is
    // cleaned only when it is dialled.
    builder.setTitle("").setMessage("Call " + number + " to ask about Event Registration?")
        .setPositiveButton("Call", listener)
        .setNegativeButton("Cancel", listener)
        .show();
  }

  public static void showConfirmationCallDialog(final Activity activity, final String number) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
          //makeAPhoneCall is called when the user clicks the yes button
          case DialogInterface.BUTTON_POSITIVE: {
            makeAPhoneCall(activity, number);

            dialogInterface.dismiss();
            break;
          }
          case DialogInterface.BUTTON_NEGATIVE: {
            dialogInterface.dismiss();
            break;
          }
        }
      }
    };

    // The positive button reads "ok" here but still opens the dialer with the number.
    builder.setTitle("").setMessage("Call " + number + " to cancel your reservation")
        .setPositiveButton("ok", listener)
        .setNegativeButton("Cancel", listener)
        .show();
  }

  /**
   * Returns true from API 23 onward, the level where dangerous permissions such as CALL_PHONE must
   * be granted at run time.
   */
  private static boolean canMakeSmores() {
    return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
  }

  /**
   * Asks for CALL_PHONE through Dexter. On grant it opens the dialer; on denial it shows a toast.
   */
  private static void checkpermission(final Activity activity, final String number) {
    Dexter.withActivity(activity).withPermission(Manifest.permission.CALL_PHONE)
        .withListener(new PermissionListener() {
          @Override public void onPermissionGranted(PermissionGrantedResponse response) {
            makeAPhoneCall(activity, number);
          }

          @Override public void onPermissionDenied(PermissionDeniedResponse response) {
            Toast.makeText(activity, "Permission to make call denied!", Toast.LENGTH_SHORT).show();
          }

          @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
              PermissionToken token) {
            // Resumes the system prompt straight away, so no custom rationale is shown before
            // asking again.
            token.continuePermissionRequest();
          }
        })
        .check();
  }

  /**
   * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
   * user, so this path needs no CALL_PHONE permission.
   */
  private static void makeAPhoneCall(final Activity activity, final String number) {
    // Only spaces, hyphens and parentheses are stripped; digits and a leading plus stay. For
    // example, "+1 (555) 123-4567" becomes "+15551234567".
    String dial = number.replaceAll("[\\s\\-()]", ""); // Removes whitespaces, dash, Brackets
    try {
      activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dial)));
    } catch (ActivityNotFoundException activityException) {
      Toast.makeText(activity, "Calling app not found", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Shows the given text under the error title resource, with a single ok button that dismisses
   * the dialog.
   */
  public static void showAlertDialog( final Activity activity,String errorMessage) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
          case DialogInterface.BUTTON_POSITIVE: {
            dialogInterface.dismiss();
            break;
          }
          default: {
            break;
          }
        }
      }
    };

    builder.setTitle(activity.getResources().getString(R.string.title_error))
        .setMessage(errorMessage)
        .setPositiveButton("ok", listener)
        .show();
  }

  /**
   * Same layout as showAlertDialog, but uses the successful-submission title; the text parameter
   * is shown unchanged.
   */
  public static void showsuccessAlert(final Activity activity,String errorMessage) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
          case DialogInterface.BUTTON_POSITIVE: {
            dialogInterface.dismiss();
            break;
          }
          default: {
            break;
          }
        }
      }
    };

    builder.setTitle(activity.getResources().getString(R.string.title_successful_submission))
        .setMessage(errorMessage)
        .setPositiveButton("ok", listener)
        .show();
  }

  /**
   * A single-choice list offering Yes and No. Tapping a row reports the choice to the listener,
   * and the list dialog closes itself after the tap. Cancel dismisses the dialog without calling
   * the listener.
   */
  public static void attestOptionPicker(final Activity activity,
      final MarksSelectorListener listener) {
    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
    final ArrayAdapter<String> arrayAdapter =
        new ArrayAdapter<>(activity, android.R.layout.select_dialog_singlechoice);
    arrayAdapter.add("Yes");
    arrayAdapter.add("No");

    builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        // Indexes follow the order of the add calls above: 0 maps to "Yes" and any other index to
        // "No". Both the label and the index are passed on.
        String selected = which == 0 ? "Yes" : "No";
        listener.markSelected(selected,which);
      }
    });
    builder.show();
  }

  /**
   * Does nothing for a null view. Otherwise it hides the soft keyboard attached to that view's
   * window.
   */
  private static void hideKeyboard(final Activity activity,final View view){
    if (view != null) {
      InputMethodManager imm   =  (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /**
   * Either button finishes the calling activity. Update first opens the store page, so the screen
   * that asked for the update never stays open past this dialog.
   */
  public static void showAppUpdateDialog( final Activity activity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
          case DialogInterface.BUTTON_POSITIVE: {
            AlertHelper.openPlayStore(activity);
            activity.finish();
            dialogInterface.dismiss();
            break;
          }
          case DialogInterface.BUTTON_NEGATIVE: {
            activity.finish();
            dialogInterface.dismiss();
            break;
          }
        }
      }
    };

    builder.setTitle("")
        .setMessage("Update the app to lastest version")
        .setPositiveButton("Update", listener)
        .setNegativeButton("Cancel", listener)
        .show();
  }

  /**
   * The store URL comes from the app settings held by Utils and is opened through Utils.gotoURL.
   */
  public static void openPlayStore(final Activity activity) {
    String playStoreAppUrl = Utils.getSettings(activity).getPlayStoreAppUrl();
    try {
      Utils.gotoURL(activity, playStoreAppUrl);
    } catch (ActivityNotFoundException anfe) {
      Utils.gotoURL(activity, playStoreAppUrl);
    }
  }

  /**
   * Retry calls mListener.retry() and Cancel calls mListener.cancel(). In both cases the callback
   * runs before the dialog is dismissed.
   */
  public static void retrySubmitRoundCompleted(final Activity activity,
      final RetrySubmitCompletedRound mListener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle("Error");
    builder.setMessage("Please submit score again");

    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
          case DialogInterface.BUTTON_POSITIVE: {
            mListener.retry();
            dialogInterface.dismiss();
            break;
          }
          case DialogInterface.BUTTON_NEGATIVE: {
            mListener.cancel();
            dialogInterface.dismiss();
            break;
          }
        }
      }
    };

    builder.setTitle("Error")
        .setMessage("Please submit score again")
        .setPositiveButton("Retry", listener)
        .setNegativeButton("Cancel", listener)
        .show();
  }

  /**
   * Shows a text field for an event passcode. A non-empty entry hides the keyboard and is handed
   * to passCodeEntered. An empty entry only shows a toast, and the dialog still closes after its
   * button click, so the listener is never called.
   */
  public static void showPassCodeDialog(final Activity act, final PassCodeDialogCallBack listener) {
    android.app.AlertDialog.Builder pwdar = new android.app.AlertDialog.Builder(act);

    pwdar.setTitle(act.getString(R.string.title_event_passcode));
    pwdar.setMessage(act.getString(R.string.passcode_text));

    final EditText input = new EditText(act);
    // Plain text with suggestions turned off, so the keyboard does not offer completions for the
    // code.
    input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
    input.setLayoutParams(lp);
    pwdar.setView(input);
    pwdar.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        String srt = input.getText().toString();
        // The text is not trimmed, so an entry of only spaces passes this check and reaches the
        // listener.
        if(srt.length() > 0){
          AlertHelper.hideKeyboard(act,input);
          listener.passCodeEntered(srt);
        }else {
          Toast.makeText(act,"PassCode cannot be empty",Toast.LENGTH_SHORT).show();
        }
      }
    });
    pwdar.show();
  }

  /**
   * Offers four ranges and reports the chosen label with an end Date. The end Date is computed
   * from the calendar captured when the dialog was built, not when the row is tapped. The Cancel
   * handler does nothing itself, because the builder's own button handling closes the dialog.
   */
  public static void showFilterDialog(final Activity activity, final FilterEventsCallBack listener) {
    final Calendar currentCalendar = Calendar.getInstance();
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
      }
    });

    final String[] values = new String[]{"All", "Today", "Week", "Month"};
    builder.setItems(values, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        switch (which) {
          case 0: // All
            // "All" uses a point two years ahead of the moment the dialog was built, at the same
            // time of day, as an open-ended upper bound.
            currentCalendar.add(Calendar.YEAR, 2);
            listener.onEventSelect(values[0],currentCalendar.getTime());
            break;
          case 1:
            // "Today" ends at 23:59 on the current day. Seconds and milliseconds stay as they were
            // when the dialog was built.
            currentCalendar.set(Calendar.HOUR_OF_DAY, 23);
            currentCalendar.set(Calendar.MINUTE, 59);
            listener.onEventSelect(values[1],currentCalendar.getTime());
            break;
          case 2: // Week
            // Adding 7 to DAY_OF_WEEK moves the date seven days forward, rolling into the next
            // month if needed; the time is then set to 23:59.
            currentCalendar.add(Calendar.DAY_OF_WEEK, 7);
            currentCalendar.set(Calendar.HOUR_OF_DAY, 23);
            currentCalendar.set(Calendar.MINUTE, 59);
            listener.onEventSelect(values[2], currentCalendar.getTime());
            break;
          case 3: // Month
            // Calendar.add clamps the day to the length of the new month. For example, day 31
            // followed by a 30-day month ends on day 30, at 23:59.
            currentCalendar.add(Calendar.MONTH, 1);
            currentCalendar.set(Calendar.HOUR_OF_DAY, 23);
            currentCalendar.set(Calendar.MINUTE, 59);
            listener.onEventSelect(values[3],currentCalendar.getTime());
            break;
        }
      }
    });
    AlertDialog alert = builder.create();
    alert.show();
  }

  /**
   * A single-choice list with no initial selection (-1). Row 0 opens HandicapLookupActivity and
   * any other row opens PostScoreActivity.
   */
  public static void showPostOrLookupDialog(final Activity activity) {
    final CharSequence[] items={"Handicap Lookup","Post Score"};
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle(activity.getString(R.string.title_select_postscore_or_lookup));
    builder.setSingleChoiceItems(items,-1, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int item) {
        if(item == 0){
          Intent searchIntent = new Intent(activity, HandicapLookupActivity.class);
          activity.startActivity(searchIntent);
        }else {
          Intent postScoreIntent = new Intent(activity, PostScoreActivity.class);
          activity.startActivity(postScoreIntent);
        }
        // Single-choice items do not close the dialog on their own, so the dialog is dismissed
        // here after the screen starts.
        dialog.dismiss();
      }
    });
    AlertDialog alert = builder.create();
    alert.show();
  }

  /**
   * Three buttons: Register calls mListener.Register(), Login opens the login dialog through a new
   * LoginDialogHelper, and Cancel only dismisses.
   */
  public static void showUserRegistrationDialog(final Activity activity, final PerformRegistrationInterface mListener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
          case DialogInterface.BUTTON_NEUTRAL:{
            dialogInterface.dismiss();
            break;
          }
          case DialogInterface.BUTTON_NEGATIVE: {
            // This prompt is dismissed before the login dialog is shown, so the two dialogs are
            // never stacked.
            dialogInterface.dismiss();
            LoginDialogHelper loginDialogHelper = new LoginDialogHelper();
            loginDialogHelper.showLoginDialog(activity);
            break;
          }
          case DialogInterface.BUTTON_POSITIVE: {
            mListener.Register();
            dialogInterface.dismiss();
            break;
          }
        }
      }
    };

    builder.setTitle("Alert!!!").setMessage("Please register or login to view this feature.")
        .setPositiveButton("Register", listener)
        .setNegativeButton("Login", listener).setNeutralButton("Cancel", listener)
        .show();
  }
}
