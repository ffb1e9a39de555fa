/*
 * Upserts a parent Post and the child Posts listed in its cadenaInteroperabilidad array from one
 * JSON payload, inside a Realm write transaction supplied by the caller. Each Post is matched by
 * its IdGlobal column against an idGlobal string, or created when nothing matches, and then each
 * recognised key present in the JSON is copied through the Post apply methods. For each child, the
 * Book rows keyed by IdGlobalTramite are deleted, rebuilt from the child's detalle entries whose
 * estatus is true, re-read in sorted order and attached to the child. The parent's children list
 * is rebuilt last, from the Posts whose IdGlobalMacroTramiteAsosiado equals the parent idGlobal.
 */
package app.data.realm;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.Realm;

import io.realm.RealmQuery;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InteropSyncTransaction implements Realm.Transaction {

  /**
   * The JSON object that execute reads; the reference is final, and execute only reads from the
   * object.
   */
  public final JSONObject payload;

  public InteropSyncTransaction(SyncScheduler syncScheduler, JSONObject data) {
    this.payload = data;
  }

  @Override public void execute(Realm realm) {
    try {
      // Both keys are required before anything is written: without idGlobal no Post can be
      // matched, and a payload without cadenaInteroperabilidad is skipped entirely, so no parent
      // is written on its own.
      if (!payload.has("cadenaInteroperabilidad") || !payload.has("idGlobal")) return;
      RealmResults<Post> posts = null;
      try {
        // Looks up any existing parent whose IdGlobal column equals the payload's idGlobal;
        // findAll returns an empty result, not null, when nothing matches.
        RealmQuery<Post> postQuery = realm.where(Post.class);
        postQuery.equalTo("IdGlobal", payload.getString("idGlobal"));
        posts = postQuery.findAll();
      } catch (JSONException e) {
        e.printStackTrace();
      }
      Post tramite;
      // The first match is reused, so a repeated sync updates the same object. Otherwise
      // createObject adds a new managed Post, which Realm allows only inside a write transaction
      // like this one.
      if (posts.size() > 0) {
        tramite = posts.first();
      } else{
        tramite = realm.createObject(Post.class);
      }
      // Each field after the idGlobal is applied only when its key is present, so an absent key
      // leaves the value stored by an earlier sync untouched.
      tramite.applyHeadline(payload.getString("idGlobal"));
      if (payload.has("id")) tramite.applyRank(payload.getInt("id"));
      // Each nested key is checked with has before it is read, because getJSONObject, getString
      // and getInt throw JSONException on a missing key and would abort the rest of execute.
      if (payload.has("tramite")) {
        if (payload.getJSONObject("tramite").has("dependencia")) {
          if (payload.getJSONObject("tramite").getJSONObject("dependencia").has("descripcion"))
            tramite.applySummary(payload.getJSONObject("tramite").getJSONObject("dependencia").getString("descripcion"));
          if (payload.getJSONObject("tramite").getJSONObject("dependencia").has("id"))
            tramite.applyViews(payload.getJSONObject("tramite").getJSONObject("dependencia").getInt("id"));
        }
        // isMacrotramite decides where homoclave goes: true sends it to applyCredit, false sends
        // it to applyCaption. If isMacrotramite is absent, homoclave is not read at all.
        if (payload.getJSONObject("tramite").has("isMacrotramite")) {
          tramite.applyFeatured(payload.getJSONObject("tramite").getBoolean("isMacrotramite"));
          if (payload.getJSONObject("tramite").getBoolean("isMacrotramite")) {
            if (payload.getJSONObject("tramite").has("homoclave"))
              tramite.applyCredit(payload.getJSONObject("tramite").getString("homoclave"));
          } else {
            if (payload.getJSONObject("tramite").has("homoclave"))
              tramite.applyCaption(payload.getJSONObject("tramite").getString("homoclave"));
          }
        }
        if (payload.getJSONObject("tramite").has("nombreCiudadano"))
          tramite.applySource(payload.getJSONObject("tramite").getString("nombreCiudadano"));
      }
      if (payload.has("procesoTramite")) tramite.applyBody(payload.getString("procesoTramite"));
      if (payload.has("resolucion")) tramite.applyTagline(payload.getString("resolucion"));
      // The timestamps are read as longs and treated as milliseconds since the epoch; for example,
      // 60000 becomes one minute after the epoch.
      if (payload.has("fecInicial"))
        tramite.applyCreatedAt(new Date(payload.getLong("fecInicial")));
      if (payload.has("fecActualiza"))
        tramite.applyUpdatedAt(new Date(payload.getLong("fecActualiza")));
      if (payload.has("porcentaje")) tramite.applyLikes(payload.getInt("porcentaje"));
      if (payload.has("numNotificacionesSinLeer")) tramite.applyShares(payload.getInt("numNotificacionesSinLeer"));
      if (!payload.has("cadenaInteroperabilidad")) return;
      // Each array entry describes one child. An entry without idGlobal is skipped with continue,
      // so it creates nothing and does not stop the loop.
      JSONArray cadenaInteroperabilidadArray = payload.getJSONArray("cadenaInteroperabilidad");
      for (int j = 0; j < cadenaInteroperabilidadArray.length(); j++) {
        JSONObject payloadArray = cadenaInteroperabilidadArray.getJSONObject(j);
        if (!payloadArray.has("idGlobal")) continue;
        Post childPost;
        // Same find-or-create step as for the parent, keyed by the child's own idGlobal.
        RealmQuery<Post> childQuery = realm.where(Post.class);
        childQuery.equalTo("IdGlobal", payloadArray.getString("idGlobal"));
        RealmResults<Post> children = childQuery.findAll();
        if (children.size() > 0) {
          childPost = children.first();
        } else {
          childPost = realm.createObject(Post.class);
        }
        childPost.applyHeadline(payloadArray.getString("idGlobal"));
        // The child receives its own idGlobal through applyHeadline and the parent's idGlobal
        // through applySlug.
        childPost.applySlug(payload.getString("idGlobal"));
        if (payloadArray.has("id")) childPost.applyRank(payloadArray.getInt("id"));
        if (payloadArray.has("tramite")) {
          if (payloadArray.getJSONObject("tramite").has("dependencia")) {
            if (payloadArray.getJSONObject("tramite").getJSONObject("dependencia").has("descripcion"))
              childPost.applySummary(payloadArray.getJSONObject("tramite").getJSONObject("dependencia").getString("descripcion"));
            if (payloadArray.getJSONObject("tramite").getJSONObject("dependencia").has("id"))
              childPost.applyViews(payloadArray.getJSONObject("tramite").getJSONObject("dependencia").getInt("id"));
          }
          if (payloadArray.getJSONObject("tramite").has("isMacrotramite")) {
            childPost.applyFeatured(payloadArray.getJSONObject("tramite").getBoolean("isMacrotramite"));
            if (payloadArray.getJSONObject("tramite").getBoolean("isMacrotramite")) {
              if (payloadArray.getJSONObject("tramite").has("homoclave"))
                childPost.applyCredit(payloadArray.getJSONObject("tramite").getString("homoclave"));
            } else {
              if (payloadArray.getJSONObject("tramite").has("homoclave"))
                childPost.applyCaption(payloadArray.getJSONObject("tramite").getString("homoclave"));
            }
          }
          if (payloadArray.getJSONObject("tramite").has("nombreCiudadano"))
            childPost.applySource(payloadArray.getJSONObject("tramite").getString("nombreCiudadano"));
        }
        if (payloadArray.has("procesoTramite")) childPost.applyBody(payloadArray.getString("procesoTramite"));
        if (payloadArray.has("resolucion")) childPost.applyTagline(payloadArray.getString("resolucion"));
        if (payloadArray.has("fecInicial"))
          childPost.applyCreatedAt(new Date(payloadArray.getLong("fecInicial")));
        if (payloadArray.has("fecActualiza"))
          childPost.applyUpdatedAt(new Date(payloadArray.getLong("fecActualiza")));
        if (payloadArray.has("porcentaje")) childPost.applyLikes(payloadArray.getInt("porcentaje"));
        if (payloadArray.has("numNotificacionesSinLeer")) childPost.applyShares(payloadArray.getInt("numNotificacionesSinLeer"));
        // All Books whose IdGlobalTramite equals this child's idGlobal are deleted before the
        // rebuild, so entries that left detalle, or whose estatus became false, do not linger from
        // an earlier sync.
        RealmQuery<Book> oldComments = realm.where(Book.class);
        oldComments.equalTo("IdGlobalTramite", payloadArray.getString("idGlobal"));
        oldComments.findAll().deleteAllFromRealm();
        if (payloadArray.has("detalle")){
          JSONArray detalleTramiteArray = payloadArray.getJSONArray("detalle");
          // Only entries with estatus present and true become Books. For example, three entries
          // with estatus true, false and missing yield one Book. Each Book carries the child's
          // idGlobal and the child's id, not a per-entry key.
          for (int i = 0; i < detalleTramiteArray.length(); i++) {
            JSONObject detalle = detalleTramiteArray.getJSONObject(i);
            if (detalle.has("estatus") && detalle.getBoolean("estatus")) {
              Book comment = realm.createObject(Book.class);
              comment.applyTitle(payloadArray.getString("idGlobal"));
              if (payloadArray.has("id")) comment.applyCode(payloadArray.getInt("id"));
              // proceso and resolucion are optional nested objects, and their id and descripcion
              // go to separate Book apply methods.
              if (detalle.has("proceso")) {
                if (detalle.getJSONObject("proceso").has("id"))
                  comment.applyCount(detalle.getJSONObject("proceso").getInt("id"));
                if (detalle.getJSONObject("proceso").has("descripcion"))
                  comment.applyAuthor(detalle.getJSONObject("proceso").getString("descripcion"));
              }
              if (detalle.has("resolucion")) {
                if (detalle.getJSONObject("resolucion").has("id"))
                  comment.applyYear(detalle.getJSONObject("resolucion").getInt("id"));
                if (detalle.getJSONObject("resolucion").has("descripcion"))
                  comment.applySummary(detalle.getJSONObject("resolucion").getString("descripcion"));
              }
              if (detalle.has("notas")) comment.applyLink(detalle.getString("notas"));
              if (detalle.has("fecCreacion"))
                comment.applyPublished(new Date(detalle.getLong("fecCreacion")));
            }
          }
        }
        // The Books are queried again after the inserts, so the list holds the rows now stored for
        // this child, newest FechaCreacion first. subList(0, size) passes the whole result to
        // addAll.
        RealmList<Book> comments = new RealmList<>();
        RealmQuery<Book> commentsQuery = realm.where(Book.class);
        commentsQuery.equalTo("IdGlobalTramite", payloadArray.getString("idGlobal"));
        RealmResults<Book> sortedComments = commentsQuery.findAll().sort("FechaCreacion", Sort.DESCENDING);
        comments.addAll(sortedComments.subList(0, sortedComments.size()));
        childPost.applyComments(comments);
      }
      // This runs after the loop, so children written above are included when their
      // IdGlobalMacroTramiteAsosiado column matches. The list is ordered by FechaInicial, newest
      // first.
      RealmList<Post> archive = new RealmList<>();
      RealmQuery<Post> archiveQuery = realm.where(Post.class);
      archiveQuery.equalTo("IdGlobalMacroTramiteAsosiado", payload.getString("idGlobal"));
      RealmResults<Post> sortedArchive = archiveQuery.findAll().sort("FechaInicial", Sort.DESCENDING);
      archive.addAll(sortedArchive.subList(0, sortedArchive.size()));
      tramite.applyChildren(archive);
    }catch (JSONException e) {
      e.printStackTrace();
    }
  }

}
