package app.viewmodel;

public class BaseFragment extends g.b.e.c_2 {

    @Override
    public void a0() {
        I = true;
        loadData();
    }

    /**
     * Has no body of its own here; calling it on this class throws.
     */
    public void loadData() {
        throw null;
    }
}
