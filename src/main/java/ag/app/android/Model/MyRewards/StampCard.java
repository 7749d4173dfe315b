package ag.app.android.Model.MyRewards;

import java.io.Serializable;

/**
 * A loyalty programme's stamp card, as the server sends it with the reward and the registration card
 * hands it back. Its fields come with the stamp-card screens that read them.
 */
public class StampCard implements Serializable {
}
