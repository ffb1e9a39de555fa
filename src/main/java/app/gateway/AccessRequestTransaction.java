/*
 * Marks the locally stored person as verified and then requests access with a token, all inside
 * one Realm write transaction. execute copies idDispositivo from the earlier response into the
 * first Person's score. It then sends that response's token as parametroBase under
 * SOLICITAR_ACCESO, and on a zero code stores numAccesos as the person's age. The outcome goes
 * back through index 0 of the shared responses array, which the caller reads once the transaction
 * finishes.
 */
package app.gateway;

import io.realm.RealmQuery;

import org.json.JSONException;
import org.json.JSONObject;

import io.realm.Realm;
import app.data.realm.Person;
import app.enums.ServiceAction;
import app.models.ProcessRequest;
import app.request.RequestExecutor;
import app.request.Response;
import app.helpers.RealmHelper;

public class AccessRequestTransaction implements Realm.Transaction {

    public final Response response;
    public final RequestExecutor apiClient;
    public final ProcessRequest[] processRequests;
    /**
     * Caller-owned output slot, which must have at least one element.
     */
    public final Response[] responses;

    public AccessRequestTransaction(PinAccessTask task, Response response, RequestExecutor requestExecutor, ProcessRequest[] processRequests, Response[] responses) {
        this.response = response;
        this.apiClient = requestExecutor;
        this.processRequests = processRequests;
        this.responses = responses;
    }

    @Override
    public void execute(Realm realm) {
        RealmQuery<Person> query = RealmHelper.where(realm, realm, Person.class);
        Person person = null;

        // With no stored Person nothing is marked, but the access request is still sent.
        if (query.count() > 0) {
            person = query.findFirst();

            try {
                person.setScore(response.body.getInt("idDispositivo"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            person.setVerified(true);
        }

        JSONObject body = new JSONObject();

        try {
            body.put("parametroBase", response.body.getString("token"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only the environment of the first queued request is reused, and the new request carries
        // just the token body.
        Response dataResponse = apiClient.execute(new ProcessRequest(processRequests[0].environment, null, body), ServiceAction.SOLICITAR_ACCESO);

        if (dataResponse.code == 0 && person != null) {
            try {
                person.setAge(dataResponse.body.getInt("numAccesos"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            responses[0] = dataResponse;
        } else {
            responses[0] = dataResponse;
        }
    }
}
