/*
 * List fragment offering recovery options for whichever mode AppController has active: video,
 * document, audio, or photo otherwise. onCreateView loads that mode's options and dialog texts,
 * OptionsAdapter draws the rows, and onListItemClick answers each row with an AlertDialog.
 * Dialog-button listeners call back into handleOptionClick with the dialog's title, some adding
 * StringResources.alternateSuffix, and that method picks the next step by matching the title. A
 * started scan shares progress, progressDialog and handler with ProgressThread, ProgressCountTask
 * and ProgressUpdateRunnable, and mode later selects which interstitial ad is shown.
 */
package photo.recovery;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ListFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

public final class RecoveryActivity extends ListFragment {
	/**
	 * Fragment's private mChildFragmentManager, made accessible in the static block. It is null
	 * when the lookup failed, and onDetach then skips clearing it.
	 */
	private static final Field childFragmentManagerField;
	/**
	 * Progress dialog of the running scan; each new scan replaces it in handleOptionClick.
	 */
	ProgressDialog progressDialog;
	
	/**
	 * Drawable for the first two option rows, chosen per mode in onCreateView and read by
	 * OptionsAdapter.
	 */
	int iconResource;
	
	/**
	 * Scan progress in percent, from 0 to 100. The progress thread and the count task write it,
	 * ProgressUpdateRunnable reads it, and ProgressThread puts it back to 0 when it finishes.
	 */
	int progress = 0;
	/**
	 * Created together with the fragment, so it is bound to the Looper of the thread that creates
	 * the fragment; the progress thread posts its dialog updates through it.
	 */
	Handler handler = new Handler();
	/**
	 * The running scan's progress thread, interrupted when the fragment detaches.
	 */
	Thread progressThread;
	
	/**
	 * Mode-specific texts set in onCreateView. title and description head the existing-results
	 * dialog, secondTitle and secondMessage head row 4's empty-folder dialog, and confirmMessage
	 * and confirmButton fill the scan-finished dialog. title and secondTitle also serve as keys in
	 * handleOptionClick.
	 */
	String currentPath, 
		   title,
		   description,
		   secondTitle, 
		   secondMessage, 
		   confirmMessage, 
		   confirmButton, 
		   headerTitle, 
		   infoText;
	
	/**
	 * Row labels loaded from the active mode's string array; OptionsAdapter.getView styles
	 * positions 0 to 7.
	 */
	public String[] options;
	public CheckBox sdCardCheckBox;
	/**
	 * Set to 1 after the first scan starts and 2 after the second; the scan-started branch of
	 * handleOptionClick uses it to pick the interstitial.
	 */
	public int mode;
	public ArrayAdapter optionsAdapter;
	/**
	 * Row icon views captured by OptionsAdapter.getView as rows are built; each stays null until
	 * its row is drawn.
	 */
	public ImageView firstItemIcon, secondItemIcon, placeholderIcon, binPhotoIcon, quickInstructionsIcon, fileBrowserIcon;
	public InterstitialAd photoInterstitialAd;
	public InterstitialAd binInterstitialAd;
	public String binAdUnitId;
	public String photoAdUnitId;
	
	private View rootView;
	
	//Defines which type of item in the list was clicked
	int optionIndex;
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        
        // The photo ad unit id comes from the first flag that is set, in the order tra, video,
        // audio, document, SD card, with the algorithm1 id as the fallback. onCreateView checks
        // document before audio, so the two orders differ.
        photoInterstitialAd = new InterstitialAd(this.getActivity());
        
        if(AppController.getInstance().traMode) {
        	photoAdUnitId = (String)AppController.getInstance().context.getText(R.string.tra_pr_interstitialadid);
        } else if(AppController.getInstance().videoRecoveryMode) {
        	photoAdUnitId = (String)AppController.getInstance().context.getText(R.string.vr_vr_interstitialadid);
        } else if(AppController.getInstance().audioRecoveryMode) {
        	photoAdUnitId = (String)AppController.getInstance().context.getText(R.string.ar_ar_interstitialadid);
        } else if(AppController.getInstance().documentRecoveryMode) {
        	photoAdUnitId = (String)AppController.getInstance().context.getText(R.string.dr_dr_interstitialadid);
        } else if(AppController.getInstance().sdCardMode) {
        	photoAdUnitId = (String)AppController.getInstance().context.getText(R.string.pr_sd_pr_interstitialadid);
        } else {
        	photoAdUnitId = (String)AppController.getInstance().context.getText(R.string.pr_pr_algorithm1_interstitialadid);
        }
        
        photoInterstitialAd.setAdUnitId(photoAdUnitId);
        
        binInterstitialAd = new InterstitialAd(this.getActivity());
        
        // The bin ad unit starts as the tra id and changes only in algorithm2 mode; the second
        // scan loads this ad and shows it.
        binAdUnitId = (String)AppController.getInstance().context.getText(R.string.tra_pr_interstitialadid);
        
        if(AppController.getInstance().algorithm2Mode) {
        	binAdUnitId = (String)AppController.getInstance().context.getText(R.string.pr_pr_algorithm2_interstitialadid);
        }
        
        binInterstitialAd.setAdUnitId(binAdUnitId);
    }
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
      // Each branch fills options, currentPath, the dialog texts, the icon and the header for one
      // mode. The photo branch is the fallback and picks the SD-card options array when sdCardMode
      // is set.
      rootView = inflater.inflate(R.layout.fragment_recovery, container, false);
      
      if(AppController.getInstance().videoRecoveryMode) {
    	  options = getResources().getStringArray(R.array.vr_options);
          currentPath = AppController.getInstance().videoRecoveryPath;
          description = StringResources.getInstance().videoExistingMessage;
          title = StringResources.getInstance().videoExistingTitle;
          secondMessage = StringResources.getInstance().videoViewMessage;
          secondTitle = StringResources.getInstance().videoViewTitle;
          confirmMessage = StringResources.getInstance().videoFinishedMessage;
          confirmButton =  StringResources.getInstance().videoFinishedButton;
          iconResource = R.drawable.drawer_vr;
          headerTitle = StringResources.getInstance().videoRecoveryTitle;
          infoText = StringResources.getInstance().videoBinMessage;
    	  
      } else if (AppController.getInstance().documentRecoveryMode) {
    	  options = getResources().getStringArray(R.array.dr_options);
          currentPath = AppController.getInstance().documentRecoveryPath;
          description = StringResources.getInstance().documentExistingMessage;
          title = StringResources.getInstance().documentExistingTitle;
          secondMessage = StringResources.getInstance().documentViewMessage;
          secondTitle = StringResources.getInstance().documentViewTitle;
          confirmMessage = StringResources.getInstance().documentFinishedMessage;
          confirmButton =  StringResources.getInstance().documentFinishedButton;
          iconResource = R.drawable.drawer_dr;
          headerTitle = StringResources.getInstance().documentRecoveryTitle;
          infoText = StringResources.getInstance().documentBinMessage;
          
      } else if (AppController.getInstance().audioRecoveryMode) {
    	  options = getResources().getStringArray(R.array.ar_options);
          currentPath = AppController.getInstance().audioRecoveryPath;
          description = StringResources.getInstance().audioExistingMessage;
          title = StringResources.getInstance().audioExistingTitle;
          secondMessage = StringResources.getInstance().audioViewMessage;
          secondTitle = StringResources.getInstance().audioViewTitle;
          confirmMessage = StringResources.getInstance().audioFinishedMessage;
          confirmButton =  StringResources.getInstance().audioFinishedButton;
          iconResource = R.drawable.drawer_ar;
          headerTitle = StringResources.getInstance().audioRecoveryTitle;
          infoText = StringResources.getInstance().audioBinMessage;
          
      } else {
    	  if(AppController.getInstance().sdCardMode) {
    		  options = getResources().getStringArray(R.array.pr_sd_options);
    	  } else {
    		  options = getResources().getStringArray(R.array.pr_options_photorecovery);
    	  }
          currentPath = AppController.getInstance().photoRecoveryPath;
          description = StringResources.getInstance().photoExistingMessage;
          title = StringResources.getInstance().photoExistingTitle;
          secondMessage = StringResources.getInstance().photoViewMessage;
          secondTitle = StringResources.getInstance().photoViewTitle;
          confirmMessage = StringResources.getInstance().photoFinishedMessage;
          confirmButton =  StringResources.getInstance().photoFinishedButton;
          iconResource = R.drawable.drawer_pr;
    	  headerTitle = StringResources.getInstance().photoRecoveryTitle;
          infoText = StringResources.getInstance().photoBinMessage;
      }
      
      optionsAdapter = new OptionsAdapter(this, rootView.getContext(), options);
      // Starting at 1 makes a rescan offer the first scan until row 1 opens its existing-results
      // dialog.
      optionIndex = 1;
      
      setListAdapter(optionsAdapter);
      optionsAdapter.notifyDataSetChanged();
      
      getActivity().setTitle(headerTitle);
      
      // The checkbox starts unchecked, and AppController.sdCardChecked is set false to match;
      // SdCardCheckListener keeps the two in step after that. If the layout lacks
      // recovery_sdcheck, findViewById returns null, the NullPointerException is caught and
      // logged, and the view is still returned, without the listener.
      try 
	  {
	    sdCardCheckBox = (CheckBox) rootView.findViewById(R.id.recovery_sdcheck);
	    sdCardCheckBox.setChecked(false);
	    AppController.getInstance().sdCardChecked = false;
	    sdCardCheckBox.setOnClickListener(new SdCardCheckListener(this));
	  } catch(Exception e) {
	    AppController.getInstance().log("Recovery", StringResources.getInstance().sdCheckErrorMessage);
		e.printStackTrace();
	  }
      
      return(rootView);
    }
    
	/**
	 * Routes a row tap by position. Rows 0 and 1 offer a scan when currentPath is empty and show
	 * the existing-results dialog otherwise; 3 opens quick instructions, 4 opens the recovered
	 * section, 5 explains the bin and 7 offers premium. Rows 2, 6 and anything above 7 do nothing.
	 */
	public void onListItemClick(ListView list, View view, int position, long id) {
		
	  if(position == 0) {
	    if(AppController.isFolderEmpty(currentPath)) {
	      showDualActionDialog(StringResources.getInstance().firstScanTitle, StringResources.getInstance().firstScanMessage,StringResources.getInstance().closeLabel, StringResources.getInstance().startScanLabel, view);
	    } else {
	      showTripleActionDialog(title, description, StringResources.getInstance().closeLabel, StringResources.getInstance().viewRecoveredLabel, StringResources.getInstance().rescanLabel, view);
	      // This assignment runs after show() but still before any button press, because dialog
	      // clicks are handled later on the UI thread; it makes the rescan button offer the first
	      // scan.
	      optionIndex = 1;
	    }
	  } else if(position == 1) {
	  	// Row 1 scans only in algorithm2 or SD-card mode, matching the label OptionsAdapter gives
	  	// it; otherwise the row is a premium offer.
	  	if(AppController.getInstance().algorithm2Mode || AppController.getInstance().sdCardMode) {
	  		if(AppController.isFolderEmpty(currentPath)) {
	  			showDualActionDialog(StringResources.getInstance().secondScanTitle, StringResources.getInstance().secondScanMessage, StringResources.getInstance().closeLabel, StringResources.getInstance().startScanLabel, view);
	  		} else {
	  			showTripleActionDialog(title, description, StringResources.getInstance().closeLabel, StringResources.getInstance().viewRecoveredLabel, StringResources.getInstance().rescanLabel, view);
	  		    optionIndex = 2;
	  		}
	  	} else {
	  		showDualActionDialog(StringResources.getInstance().premiumTitle, StringResources.getInstance().premiumMessage, StringResources.getInstance().okLabel, StringResources.getInstance().cancelLabel, view);
	  	}
	  } else if(position == 2){
		    
	  } else if(position == 3){   	
		AppController.getInstance().showQuickInstructions();   	
	  } else if(position == 4) {
		// When nothing has been recovered yet, a scan prompt is shown, but the switch to the
		// recovered section below runs in either case, after the current screen is saved as
		// lastScreen.
		if(AppController.isFolderEmpty(currentPath)) {
		  if(AppController.getInstance().algorithm2Mode || AppController.getInstance().sdCardMode) {
		    showDualActionDialog(secondTitle, secondMessage, StringResources.getInstance().firstScanTitle, StringResources.getInstance().secondScanTitle, view);
		  } else {
	        showSingleActionDialog(secondTitle, secondMessage, StringResources.getInstance().firstScanTitle, view);
	      }
		}
		AppController.getInstance().lastScreen = AppController.getInstance().currentScreen;
		AppController.getInstance().showScreen(StringResources.getInstance().recoveredSection);
	  } else if(position == 5) {
	  	showDualActionDialog(StringResources.getInstance().binTitle, infoText, StringResources.getInstance().binButtonLabel, StringResources.getInstance().closeLabel, view);
	  } else if(position == 7){
	  	showDualActionDialog(StringResources.getInstance().premiumTitle, StringResources.getInstance().premiumMessage, StringResources.getInstance().okLabel, StringResources.getInstance().cancelLabel, view);
	  }
	}

	/**
	 * Dispatches on the title a dialog button reports, testing the branches in order so that the
	 * first match wins. For example, DialogRetryListener built with this.title passes this.title
	 * plus the suffix, which reaches the empty-and-rescan branch. A title that matches no branch
	 * does nothing, and a null title throws NullPointerException at the first equals.
	 */
	public final void handleOptionClick(String title, View view) {
	  if(title.equals(StringResources.getInstance().firstScanTitle + StringResources.getInstance().alternateSuffix)) {
		  showSingleActionDialog(StringResources.getInstance().scanStartedTitle, StringResources.getInstance().scanStartedMessage, StringResources.getInstance().scanStartedTitle, view);
		  mode = 1;
		  // The ad loaded here is the one the scanStartedTitle branch shows while mode is 1.
		  AppController.loadInterstitial(photoInterstitialAd);
		  progressDialog = new ProgressDialog(view.getContext());
		  progressDialog.setCancelable(false);
	      progressDialog.setMessage(StringResources.getInstance().firstScanProgressMessage);
	      progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	      progressDialog.setProgress(0);
	      progressDialog.setMax(100);
	      progressDialog.show();
	      // The thread starts only after progressDialog is set up, because it posts updates to
	      // that dialog and later dismisses it. The count task then fetches the actual progress in
	      // the background.
	      progressThread = new ProgressThread(this);
	      progressThread.start();
	      new ProgressCountTask(this).execute();
	  } else if(title.equals(StringResources.getInstance().secondScanTitle + StringResources.getInstance().alternateSuffix)) {
		  showSingleActionDialog(StringResources.getInstance().scanStartedTitle, StringResources.getInstance().scanStartedMessage, StringResources.getInstance().scanStartedTitle, view);
		  // The second scan mirrors the first, but it records mode 2, loads binInterstitialAd and
		  // drives progress with RecoveryProgressThread and RecoveryCountTask.
		  mode = 2;
		  AppController.loadInterstitial(binInterstitialAd);
		  progressDialog = new ProgressDialog(view.getContext());
		  progressDialog.setCancelable(false);
	      progressDialog.setMessage(StringResources.getInstance().secondScanProgressMessage);
	      progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	      progressDialog.setProgress(0);
	      progressDialog.setMax(100);
	      progressDialog.show();
	      progressThread = new RecoveryProgressThread(this);
	      progressThread.start();
	      new RecoveryCountTask(this).execute();
	  } else if(title.equals(this.title)) {
	    AppController.getInstance().lastScreen = AppController.getInstance().currentScreen;
	    AppController.getInstance().showScreen(StringResources.getInstance().recoveredSection);
	  } else if(title.equals(this.title + StringResources.getInstance().alternateSuffix)) {
	    // emptyFolder clears currentPath before the scan prompt appears; optionIndex 1 offers the
	    // first scan again and 2 the second.
	    AppController.getInstance().emptyFolder(currentPath, null);
	    if(optionIndex == 1) {
	      showDualActionDialog(StringResources.getInstance().firstScanTitle, StringResources.getInstance().firstScanMessage, StringResources.getInstance().closeLabel, StringResources.getInstance().startScanLabel, view);
	    } else if(optionIndex == 2) {
	      showDualActionDialog(StringResources.getInstance().secondScanTitle, StringResources.getInstance().secondScanMessage, StringResources.getInstance().closeLabel, StringResources.getInstance().startScanLabel, view);
	    }
	  } else if(title.equals(this.secondTitle)) {
		showDualActionDialog(StringResources.getInstance().firstScanTitle, StringResources.getInstance().firstScanMessage, StringResources.getInstance().closeLabel, StringResources.getInstance().startScanLabel, view); 
	  } else if(title.equals(this.secondTitle + StringResources.getInstance().alternateSuffix)) {
		showDualActionDialog(StringResources.getInstance().secondScanTitle, StringResources.getInstance().secondScanMessage, StringResources.getInstance().closeLabel, StringResources.getInstance().startScanLabel, view); 
	  } else if(title.equals(StringResources.getInstance().binTitle)) {
	    AppController.getInstance().emptyFolder(currentPath, null);
	  } else if(title.equals(StringResources.getInstance().scanStartedTitle)) {
		// mode stays 0 until a scan starts; in that case no ad is shown and only the finished
		// dialog appears.
		if(mode == 1) {
	      AppController.getInstance().showInterstitial(photoInterstitialAd);
		} else if(mode == 2) {
		  AppController.getInstance().showInterstitial(binInterstitialAd);
		}
		showSingleActionDialog(StringResources.getInstance().scanFinishedTitle, confirmMessage, confirmButton, view);
	  } else if(title.equals(StringResources.getInstance().scanFinishedTitle)) {
	    AppController.getInstance().lastScreen = AppController.getInstance().currentScreen;
	    AppController.getInstance().showScreen(StringResources.getInstance().recoveredSection);
	  } else if(title.equals(StringResources.getInstance().premiumTitle)) {
	    AppController.getInstance().openPremium(StringResources.getInstance().premiumId);
	  }
	}

	/**
	 * Shows a non-cancelable, one-button dialog on AppController's activity whose listener
	 * receives this dialog's title. Nothing is shown when that activity is null, and any exception
	 * is printed and swallowed.
	 */
	private void showSingleActionDialog(String title, String message, String button, View view) {
	  try {
		if(AppController.getInstance().activity != null) {
		  AlertDialog dialog = new AlertDialog.Builder(AppController.getInstance().activity).create();
		  dialog.setTitle(title);
		  dialog.setMessage(message);
		  dialog.setButton(DialogInterface.BUTTON_POSITIVE, button, new RecoveryRetryListener(this, title, view));
		  dialog.setCancelable(false);
		  dialog.show();
		}
	  } catch (Exception e) {
		e.printStackTrace();
	  }
	}
	
	/**
	 * Two-button variant of showSingleActionDialog, also non-cancelable; the positive and neutral
	 * buttons each get a listener that carries this dialog's title.
	 */
	private void showDualActionDialog(String title, String message, String positiveButton, String negativeButton, View view) {
	  try {
		if(AppController.getInstance().activity != null) {
		  AlertDialog dialog = new AlertDialog.Builder(AppController.getInstance().activity).create();
		  dialog.setTitle(title);
		  dialog.setMessage(message);
		  dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButton, new RecoveryConfirmListener(this, title, view));
		  dialog.setButton(DialogInterface.BUTTON_NEUTRAL, negativeButton, new RecoverySuffixListener(this, title, view));
		  dialog.setCancelable(false);
		  dialog.show();
		}
	  } catch (Exception e) {
		e.printStackTrace();
	  }
	}
	
	/**
	 * Dialog for existing results. The positive close button does nothing, the neutral button
	 * passes the title unchanged (open results), and the negative button passes it with
	 * alternateSuffix (empty the folder and rescan). setCancelable is not called, so unlike the
	 * other two helpers this dialog keeps the default and can be cancelled.
	 */
	private void showTripleActionDialog(String title, String message, String positiveButton, String negativeButton1, String negativeButton2, View view) {
	  try {
		if(AppController.getInstance().activity != null) {
		  AlertDialog dialog = new AlertDialog.Builder(AppController.getInstance().activity).create();
		  dialog.setTitle(title);
		  dialog.setMessage(message);
		  dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButton, new NoOpDialogListener(this));
		  dialog.setButton(DialogInterface.BUTTON_NEUTRAL, negativeButton1, new DialogActionListener(this, title, view));
		  dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButton2, new DialogRetryListener(this, title, view));
		  dialog.show();
		}
	  } catch (Exception e) {
		e.printStackTrace();
	  }
	}
    
    static {
        // mChildFragmentManager is the name of the field we want to change
        Field f = null;
        // Runs once, when the class loads. Only NoSuchFieldException is caught; it is logged and
        // leaves the field reference null.
        try {
            f = Fragment.class.getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
        } catch (NoSuchFieldException e) {
            AppController.getInstance().log("Recovery", "Error getting mChildFragmentManager field");
        }
        childFragmentManagerField = f;
    }   
    
    @Override
    public void onDetach() {
        super.onDetach();
        // progressThread stays null until this fragment starts a scan.
        if (progressThread != null) {
            progressThread.interrupt();
        }
 
        // Clears the framework's child fragment manager reference on this detached fragment; a
        // failed reflective set is only logged.
        if (childFragmentManagerField != null) {
            try {
                childFragmentManagerField.set(this, null);
            } catch (Exception e) {
            	AppController.getInstance().log("Recovery", "Error setting mChildFragmentManager field");
            }
        }
    }
}
