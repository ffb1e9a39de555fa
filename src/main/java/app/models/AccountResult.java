package app.models;

/**
 * Resultado de una operación de cuenta: es la UserSession que recibe AccountCallback
 */
public class AccountResult extends UserSession {

    public AccountResult(final Boolean success, final String error, final String message) {
        super(success, error, message);
    }
}
