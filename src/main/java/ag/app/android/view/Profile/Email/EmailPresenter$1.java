package ag.app.android.view.Profile.Email;

/**
 * Callback for deleting an e-mail address.
 */
public final class EmailPresenter$1 extends EmailCallback<Void> {
    public EmailPresenter$1(final EmailPresenter presenter) {
        super(presenter);
    }

    @Override
    public final void onSuccess(final Void result) {
        presenter.changesHasOccurred = true;
        // The message uses presenter.email, so that field must still hold the deleted address when
        // the answer arrives.
        if (presenter.isViewAttached()) presenter.getView().emailDeleted(presenter.email.getEmail());
    }
}
