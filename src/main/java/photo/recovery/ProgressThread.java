/*
 * Thread that raises the fragment's progress by one after each pause until it reaches 100, posting
 * a ProgressUpdateRunnable to the fragment's handler after each step. After that it waits two
 * seconds, resets progress to 0 and dismisses the progress dialog.
 */
package photo.recovery;

final class ProgressThread extends Thread {
	
	final RecoveryActivity listFragment;
	
	ProgressThread(RecoveryActivity listFragment) {
		this.listFragment = listFragment;
	}

    @Override
    public void run() {
        while (listFragment.progress < 100) {
        	// The pause comes from the last threshold that progress exceeds. For example, progress
        	// 30 passes >10, >15 and >25, so it ends at 15000 ms; progress 80 ends at 2000 ms.
        	int millis = listFragment.progress > 10 ? 3000 : 2000;
        	if(listFragment.progress > 15) {
        		millis = 1000;
        	}
        	if(listFragment.progress > 25) {
        		millis = 15000;
        	}
        	if(listFragment.progress > 50) {
        		millis = 50000;
        	}
        	if(listFragment.progress > 75) {
        		millis = 2000;
        	}
        	if(listFragment.progress > 90) {
        		millis = 50000;
        	}
        	if(listFragment.progress > 95) {
        		millis = 150000;
        	}
        	if(listFragment.progress >= 100) {
        		millis = 10;
        	}
        	
			try {
				Thread.sleep(millis);
				listFragment.progress++;
			} catch (InterruptedException e) {
				// An interrupt, sent when the fragment detaches, ends the thread.
				AppController.getInstance().log("Recovery",StringResources.getInstance().progressSleepErrorMessage);
				e.printStackTrace();
				return;
			}
            
        	listFragment.handler.post(new ProgressUpdateRunnable(this));
        }
		
        if (listFragment.progress >= 100) {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e1) {
				AppController.getInstance().log("Recovery",StringResources.getInstance().progressDismissErrorMessage);
				e1.printStackTrace();
				return;
			}
        	// Without this reset, a later ProgressThread would find progress already at 100, skip
        	// its loop and go straight to dismissal.
        	listFragment.progress = 0;
        	listFragment.progressDialog.dismiss();
        }
    }
}
