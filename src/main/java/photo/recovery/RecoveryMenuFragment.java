/*
 * Main recovery menu: onCreateView inflates fragment_rec, sets the activity title, turns every
 * label black and gives each button a listener that forwards the click to the AppController
 * singleton. Most listeners open a recovery screen or a bin, while the file hider and memory saver
 * buttons show an action dialog instead. When the fragment detaches, the class also clears
 * Fragment's private child fragment manager by reflection.
 */
package photo.recovery;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.lang.reflect.Field;

public final class RecoveryMenuFragment extends Fragment {
	private View rootView;
    /**
     * Fragment's private mChildFragmentManager, made accessible in the static block. It stays null
     * if the field is not found, and onDetach then skips clearing it.
     */
    private static final Field childFragmentManagerField;
    
	/**
	 * One field per menu entry; onCreateView assigns each from fragment_rec and attaches its
	 * listener.
	 */
	private Button photoRecoveryButton,
				   documentRecoveryButton, 
				   audioRecoveryButton,
				   videoRecoveryButton, 
				   traButton,
				   photoBinButton,
				   fileHiderButton,
				   memorySaverButton,
				   vidBinButton,
				   drBinButton,
				   arBinButton;
	
	private TextView photoRecoveryText, 
	 				 documentRecoveryText, 
	 				 audioRecoveryText,
	 				 videoRecoveryText, 
	 				 traText,
	 				 photoBinText,
	 				 fileHiderText,
	 				 memorySaverText,
	 				 vidBinText, 
	 				 drBinText,
	 				 arBinText;
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
	  rootView = inflater.inflate(R.layout.fragment_rec, container, false);

      // The title is set in onCreateView, so it is applied again each time the view is recreated.
      getActivity().setTitle(StringResources.getInstance().recoveryMenuTitle);
      
      // findViewById returns null for any id missing from fragment_rec, and the setTextColor calls
      // below would then throw NullPointerException, so every id here must exist in that layout.
      photoRecoveryText = (TextView)rootView.findViewById(R.id.TextViewPhotoRecovery);
      memorySaverText = (TextView)rootView.findViewById(R.id.TextViewMemorySaver);
      fileHiderText = (TextView)rootView.findViewById(R.id.TextViewFileHider);
      traText = (TextView)rootView.findViewById(R.id.TextViewTRA);
      audioRecoveryText = (TextView)rootView.findViewById(R.id.TextViewAudioRecovery);
      documentRecoveryText = (TextView)rootView.findViewById(R.id.TextViewDocumentRecovery);
      photoBinText = (TextView)rootView.findViewById(R.id.TextViewPhotoBin);
      videoRecoveryText = (TextView)rootView.findViewById(R.id.TextViewVideoRecovery);
      vidBinText = (TextView)rootView.findViewById(R.id.TextViewVidBin);
      arBinText = (TextView)rootView.findViewById(R.id.TextViewARBin);
      drBinText = (TextView)rootView.findViewById(R.id.TextViewDRBin);
      
      photoRecoveryText.setTextColor(Color.BLACK);
      memorySaverText.setTextColor(Color.BLACK);
      fileHiderText.setTextColor(Color.BLACK);
      traText.setTextColor(Color.BLACK);
      audioRecoveryText.setTextColor(Color.BLACK);
      documentRecoveryText.setTextColor(Color.BLACK);
      photoBinText.setTextColor(Color.BLACK);
      videoRecoveryText.setTextColor(Color.BLACK);
      vidBinText.setTextColor(Color.BLACK);
      arBinText.setTextColor(Color.BLACK);
      drBinText.setTextColor(Color.BLACK);
      
      photoRecoveryButton = (Button)rootView.findViewById(R.id.ButtonPhotoRecovery);
      // Each listener keeps a reference to this fragment and forwards its click to AppController;
      // for example, PhotoRecoveryClickListener calls openPhotoRecovery.
      photoRecoveryButton.setOnClickListener(new PhotoRecoveryClickListener(this));
      
      fileHiderButton = (Button)rootView.findViewById(R.id.ButtonFileHider);
      // The file hider and memory saver buttons open a dialog through showActionDialog instead of
      // switching screens.
      fileHiderButton.setOnClickListener(new FileHiderClickListener(this));
      
      memorySaverButton = (Button)rootView.findViewById(R.id.ButtonMemorySaver);
      memorySaverButton.setOnClickListener(new MemorySaverClickListener(this));
      
      traButton = (Button)rootView.findViewById(R.id.ButtonTRA);
      traButton.setOnClickListener(new TraClickListener(this));
      
      
      videoRecoveryButton = (Button)rootView.findViewById(R.id.ButtonVideoRecovery);
      videoRecoveryButton.setOnClickListener(new VideoRecoveryClickListener(this));
      
      audioRecoveryButton = (Button)rootView.findViewById(R.id.ButtonAudioRecovery);
      audioRecoveryButton.setOnClickListener(new AudioRecoveryClickListener(this)); 
      
      photoBinButton = (Button)rootView.findViewById(R.id.ButtonPhotoBin);
      photoBinButton.setOnClickListener(new PhotoBinClickListener(this));
      
      vidBinButton = (Button)rootView.findViewById(R.id.ButtonVidBin);
      vidBinButton.setOnClickListener(new VidBinClickListener(this));
      
      documentRecoveryButton = (Button)rootView.findViewById(R.id.ButtonDocumentRecovery);
      documentRecoveryButton.setOnClickListener(new DocumentRecoveryClickListener(this));
      
      // setOnClickListener replaces any earlier listener, so this fallback is the one the document
      // button keeps; both listeners open document recovery.
      documentRecoveryButton = (Button)rootView.findViewById(R.id.ButtonDocumentRecovery);
      documentRecoveryButton.setOnClickListener(new DocumentRecoveryFallbackListener(this));
      
      drBinButton = (Button)rootView.findViewById(R.id.ButtonDRBin);
      drBinButton.setOnClickListener(new DrBinClickListener(this));
      
      arBinButton = (Button)rootView.findViewById(R.id.ButtonARBin);
      arBinButton.setOnClickListener(new ArBinClickListener(this));
      
      return(rootView);
    }
    
    static {
        // mChildFragmentManager is the name of the field we want to change
        Field f = null;
        // Runs once, when the class loads. Only NoSuchFieldException is caught, and it is logged
        // under the Fragment_REC tag.
        try {
            f = Fragment.class.getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
        } catch (NoSuchFieldException e) {
            AppController.getInstance().log("Fragment_REC", "Error getting mChildFragmentManager field");
        }
        childFragmentManagerField = f;
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
 
        // Skipped when the lookup failed. A failed reflective set is logged rather than thrown, so
        // onDetach always returns normally.
        if (childFragmentManagerField != null) {
            try {
                childFragmentManagerField.set(this, null);
            } catch (Exception e) {
            	AppController.getInstance().log("Fragment_REC", "Error setting mChildFragmentManager field");
            }
        }
    }
}
