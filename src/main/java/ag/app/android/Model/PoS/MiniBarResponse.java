package ag.app.android.Model.PoS;

import java.io.Serializable;
import java.util.List;

/**
 * Mini bar response, as the server sends it and the screens use it.
 */
public class MiniBarResponse implements Serializable {
    private List<MinibarItemModel> Items;

    public MiniBarResponse() {
    }

    public List<MinibarItemModel> getItems() {
        return Items;
    }

    public void setItems(List<MinibarItemModel> items) {
        Items = items;
    }
}
