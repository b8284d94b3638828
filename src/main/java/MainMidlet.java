/*
 * Builds the game canvas along with the midlet and shows it. On shutdown it copies live game data
 * into the stores and saves them.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MainMidlet extends MIDlet {

    GameView canvas = new GameView(this);

    public MainMidlet() {
        Display.getDisplay(this).setCurrent(canvas);
    }

    public final void startApp() {
    }

    public final void pauseApp() {
    }

    public final void destroyApp(boolean unconditional) {

        // With a nonzero currentLevel, the score and each iconList entry are copied into levels,
        // which must already have at least as many entries as iconList.
        if (BeachGameScreen.currentLevel != 0) {


            MenuScreen.gameStore.score = BeachGameScreen.score;
            MenuScreen.currentScore = MenuScreen.gameStore.score;


            for (int i = 0; i < GameView.game.iconList.size(); i++) {
                GameStorage.levels.setElementAt(GameView.game.iconList.elementAt(i), i);

            }

        }
        MenuScreen.progressStore.enabled = MenuScreen.soundPlayer.soundEnabled;


        MenuScreen.soundPlayer.stopAllSounds();
        MenuScreen.progressStore.saveProgress();
        MenuScreen.gameStore.saveScores();
    }

    public final void quit() {
        destroyApp(true);
        notifyDestroyed();
    }
}
