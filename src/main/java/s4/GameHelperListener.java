package s4;

/** Told by GameHelper whether its Play Games sign-in succeeded. */
public interface GameHelperListener {
   void onSignInFailed();

   void onSignInSucceeded();
}
