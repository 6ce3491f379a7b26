#!/usr/bin/env python3
"""Stands in for the app's own servers: the cloud API (www.mapsapp.example, www.maps.example) and
the sign-in service (accounts.outdoormedia.example, OpenID Connect under oidc/o/); and for the
services the app asks beside them, each a plain stand-in that computes its answer from what it is
sent (see the head of each section): search (places.json), the map source catalog (catalog.json)
and tiles (tiles.example), weather (www.trailmaps.example, weather.trailmaps.example), elevation
(heights.example, elevation.example, elevation.maps.example), routing (routing.example, directions.example),
the community web portal (www.community.example), the support desk's help center articles (support.example,
help-center.json) and Firebase's installations and Remote Config
servers (remote-config.json).

Plain standard library: one HTTPS server on port 443 of the address the run's hosts file gives
those names. It keeps what it is sent in memory for as long as it runs: synced objects with their
revisions, public links, folder shares and invitations, newsletter sign-ups, password resets and
email changes. Sign-in is a plain stand-in: it answers the OIDC discovery document, an
authorization page that checks an email and password from accounts.json, and the code-for-token
exchange (PKCE checked) for the client ids that accounts.json names; the cloud API's own token
endpoint (oauth/token/) takes the same accounts' email and password, and new accounts are
registered (held in memory) at the profile endpoint. No subscription is granted:
every account stays free and unpaid.

    python3 server.py setup DIR     (the build: DIR/hosts with a loopback address of this run's own,
                                     a key and certificate for the names in it, a trust store for the JVM)
    python3 server.py DIR           (serves until stopped)

Endpoints are rows of ROUTES (method, path pattern, handler); another row adds one.
"""
import base64, gzip, hashlib, html, json, math, os, random, re, secrets, socket, sqlite3, ssl, struct, subprocess, sys, tempfile, threading, time, zlib
from datetime import datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlencode, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
ISSUER = "https://accounts.outdoormedia.example/oidc/o"
LOCK = threading.RLock()
CONFIG = json.load(open(os.path.join(HERE, "accounts.json")))
ACCOUNTS = {a["email"]: a for a in CONFIG["accounts"]}
for _a in ACCOUNTS.values():  # an account given without a join date is made when the server starts
    _a.setdefault("date_joined", datetime.now(timezone.utc).strftime("%Y-%m-%dT%H:%M:%SZ"))
CODES, TOKENS, REFRESH = {}, {}, {}
OBJECTS = {}            # guid -> {"data_type", "data", "owner", "revision", "deleted"}
PUBLIC_LINKS = {}       # link -> guid
SHARES = {}             # folder guid -> {email: access level}
INVITES = {}            # token -> invitation
NEWSLETTER, PASSWORD_RESETS, EMAIL_CHANGES, DEVICES = [], [], [], {}
USER_V3 = {}            # email -> privacy settings and acknowledgement
_last_revision = [0]


def revision():
    """A new revision: the time in microseconds, always later than the one before."""
    with LOCK:
        _last_revision[0] = max(int(time.time() * 1e6), _last_revision[0] + 1)
        return _last_revision[0]


def rev_text(us):
    return datetime.fromtimestamp(us / 1e6, timezone.utc).strftime("%Y-%m-%dT%H:%M:%S.%f")


def rev_parse(text):
    text = text.rstrip("Z")
    fmt = "%Y-%m-%dT%H:%M:%S.%f" if "." in text else "%Y-%m-%dT%H:%M:%S"
    d = datetime.strptime(text, fmt).replace(tzinfo=timezone.utc)
    return int(d.timestamp()) * 1000000 + d.microsecond


def b64url(raw):
    return base64.urlsafe_b64encode(raw).rstrip(b"=").decode()


class Request:
    def __init__(self, handler, method, match):
        self.h, self.method, self.match = handler, method, match
        parts = urlsplit(handler.path)
        self.path, self.query = parts.path, {k: v[-1] for k, v in parse_qs(parts.query).items()}
        self.host = (handler.headers.get("Host") or "").split(":")[0].lower()
        length = int(handler.headers.get("Content-Length") or 0)
        self.raw = handler.rfile.read(length) if length else b""
        if handler.headers.get("Content-Encoding") == "gzip":
            self.raw = gzip.decompress(self.raw)
        kind = handler.headers.get("Content-Type", "")
        self.form = {k: v[-1] for k, v in parse_qs(self.raw.decode()).items()} if "urlencoded" in kind else {}
        self.json = json.loads(self.raw) if self.raw and "json" in kind else None
        auth = handler.headers.get("Authorization", "")
        self.user = TOKENS.get(auth[7:]) if auth.startswith("Bearer ") else None

    def arg(self, name, default=None):
        for source in (self.form, self.json if isinstance(self.json, dict) else {}, self.query):
            if name in source:
                return source[name]
        return default


def reply(status, body=None, headers=()):
    return status, body, headers


# ---- sign-in (OIDC) -----------------------------------------------------------------------------

def discovery(req):
    base = ISSUER + "/"
    return reply(200, {
        "issuer": ISSUER, "authorization_endpoint": base + "authorize/", "token_endpoint": base + "token/",
        "revocation_endpoint": base + "revoke_token/", "end_session_endpoint": base + "rp-logout/",
        "userinfo_endpoint": base + "userinfo/", "jwks_uri": base + ".well-known/jwks.json",
        "response_types_supported": ["code"], "subject_types_supported": ["public"],
        "id_token_signing_alg_values_supported": ["none"], "code_challenge_methods_supported": ["S256", "plain"],
        "grant_types_supported": ["authorization_code", "refresh_token"],
        "scopes_supported": ["openid", "email"],
    })


def authorize_page(req, error=""):
    q = req.query if req.method == "GET" else req.form
    hidden = "".join('<input type="hidden" name="%s" value="%s">' % (html.escape(k), html.escape(v))
                     for k, v in q.items() if k not in ("username", "password"))
    page = ('<html><body><form method="post">%s<p>%s</p><input name="username" type="email">'
            '<input name="password" type="password"><button>Sign in</button></form></body></html>'
            % (hidden, html.escape(error)))
    return reply(200, page.encode(), [("Content-Type", "text/html; charset=utf-8")])


def authorize(req):
    """Checks the client and the email and password; sends the browser back with a code or an error."""
    f = req.form
    redirect, state = f.get("redirect_uri", ""), f.get("state")
    if f.get("client_id") not in CONFIG["client_ids"] or not redirect:
        return reply(400, {"error": "invalid_client"})
    back = {"state": state} if state else {}
    account = ACCOUNTS.get(f.get("username", "").strip().lower())
    if account is None or account["password"] != f.get("password"):
        back.update(error="access_denied", error_description="The email or password is not correct.")
    else:
        code = secrets.token_urlsafe(24)
        CODES[code] = dict(email=account["email"], client_id=f["client_id"], redirect_uri=redirect,
                           challenge=f.get("code_challenge"), method=f.get("code_challenge_method", "plain"),
                           nonce=f.get("nonce"), scope=f.get("scope", ""))
        back["code"] = code
    sep = "&" if "?" in redirect else "?"
    return reply(302, b"", [("Location", redirect + sep + urlencode(back))])


def issue_tokens(email, client_id, nonce=None, scope=""):
    access, refresh = secrets.token_urlsafe(32), secrets.token_urlsafe(32)
    TOKENS[access], REFRESH[refresh] = email, (email, client_id)
    now = int(time.time())
    claims = {"iss": ISSUER, "sub": ACCOUNTS[email]["id"], "aud": client_id, "iat": now, "exp": now + 3600,
              "email": email}
    if nonce:
        claims["nonce"] = nonce
    id_token = ".".join([b64url(json.dumps({"alg": "none", "typ": "JWT"}).encode()),
                         b64url(json.dumps(claims).encode()), ""])
    return {"access_token": access, "token_type": "Bearer", "expires_in": 3600, "refresh_token": refresh,
            "id_token": id_token, "scope": scope}


def token(req):
    grant = req.arg("grant_type")
    if grant == "authorization_code":
        code = CODES.pop(req.arg("code", ""), None)
        if code is None or code["redirect_uri"] != req.arg("redirect_uri") or code["client_id"] != req.arg("client_id"):
            return reply(400, {"error": "invalid_grant"})
        verifier = req.arg("code_verifier") or ""
        expected = b64url(hashlib.sha256(verifier.encode()).digest()) if code["method"] == "S256" else verifier
        if code["challenge"] and code["challenge"] != expected:
            return reply(400, {"error": "invalid_grant", "error_description": "PKCE verification failed"})
        return reply(200, issue_tokens(code["email"], code["client_id"], code["nonce"], code["scope"]))
    if grant == "password":
        account = ACCOUNTS.get(req.arg("username", ""))
        if account is None or account["password"] != req.arg("password"):
            return reply(400, {"error": "invalid_grant", "code": 1045})
        return reply(200, issue_tokens(account["email"], req.arg("client_id")))
    if grant == "refresh_token":
        known = REFRESH.pop(req.arg("refresh_token", ""), None)
        if known is None:
            return reply(400, {"error": "invalid_grant"})
        return reply(200, issue_tokens(known[0], known[1]))
    return reply(400, {"error": "unsupported_grant_type"})


def revoke(req):
    TOKENS.pop(req.arg("token", ""), None)
    REFRESH.pop(req.arg("token", ""), None)
    return reply(200, {})


def logout_page(req):
    target = req.query.get("post_logout_redirect_uri")
    return reply(302, b"", [("Location", target)]) if target else reply(200, {})


# ---- account ------------------------------------------------------------------------------------

def signed_in(handler):
    """Wraps a handler that needs a signed-in user (a bearer token this server issued)."""
    def wrapped(req):
        return handler(req) if req.user in ACCOUNTS else reply(401, {"detail": "Authentication credentials were not provided."})
    return wrapped


def profile(req):
    a = ACCOUNTS[req.user]
    return reply(200, {"id": a["id"], "rivtUniqueId": a["id"], "canAccessNonPublicSources": False,
                       "dateJoined": a.get("date_joined"), "displayName": a["name"], "email": a["email"],
                       "hasPassword": True, "image": None, "isEligibleForTrial": False, "upload_logs": False,
                       "verbose_logging": False})


def user_v3(req):
    a = ACCOUNTS[req.user]
    saved = USER_V3.setdefault(req.user, {"privacy_settings": {"public": False, "posts_visible_to": "private"}})
    if req.method in ("PATCH", "PUT") and isinstance(req.json, dict):
        for key, value in req.json.items():
            if isinstance(value, dict) and isinstance(saved.get(key), dict):
                saved[key].update(value)
            else:
                saved[key] = value
    return reply(200, dict(saved, id=a["id"], email=a["email"], username=a["name"]))


def subscription(req):
    """The account's subscription status: free, nothing paid, whatever is posted."""
    a = profile(req)[1]
    return reply(200, {"code": 0, "user": a, "subscription": None, "other_subscriptions": [], "purchases": []})


# The plans the store sells, by the identifiers the app looks up and the store's product ids.
PLANS = [{"identifier": "GaiaPro1YearGoogle", "provider": "googleplay", "provider_id": "premium_yearly",
          "name": "Premium", "time_unit": 2, "time_unit_quantity": 1},
         {"identifier": "O+DigitalGooglePlayStore", "provider": "googleplay", "provider_id": "outside_yearly",
          "name": "Premium with Outside+", "time_unit": 2, "time_unit_quantity": 1}]


def plans(req):
    return reply(200, [p for p in PLANS if p["provider"] == req.arg("provider", p["provider"])])


def register(req):
    """A new account from an email and password, held in memory; a known or malformed email is refused."""
    email, password = req.arg("email", ""), req.arg("password", "")
    if email in ACCOUNTS:
        return reply(400, {"error": "That email address is in use.", "code": 1030})
    if not re.fullmatch(r"[^@\s]+@[^@\s]+\.[^@\s]+", email) or len(password) < 8:
        return reply(400, {"error": "The email or password can't be used.", "code": 1080})
    ACCOUNTS[email] = {"email": email, "password": password, "id": str(1000 + len(ACCOUNTS) + 1),
                       "name": email.split("@")[0], "date_joined": now_text()}
    return reply(201, {"success": True})


def password_reset(req):
    email = req.query.get("email", "")
    PASSWORD_RESETS.append(email)
    return reply(200, {"success": True}) if email in ACCOUNTS else reply(404, {"error": "No account with that email"})


def change_email(req):
    a = ACCOUNTS[req.user]
    new, password = req.arg("email", ""), req.arg("password")
    if password != a["password"]:
        return reply(400, {"error": "The password is not correct.", "code": 1045})
    if new in ACCOUNTS:
        return reply(400, {"error": "That email address is in use.", "code": 1030})
    if not re.fullmatch(r"[^@\s]+@[^@\s]+\.[^@\s]+", new):
        return reply(400, {"error": "That email address can't be used.", "code": 1070})
    # The account keeps its key (its tokens, objects and shares name it) and signs in under both addresses;
    # its profile gives the new one.
    EMAIL_CHANGES.append((a["email"], new))
    a["email"], ACCOUNTS[new] = new, a
    return reply(200, {"success": True})


def change_password(req):
    a = ACCOUNTS[req.user]
    if req.arg("old_password", req.arg("password")) != a["password"]:
        return reply(400, {"error": "The password is not correct."})
    a["password"] = req.arg("new_password", a["password"])
    return reply(200, {"success": True})


def push_device(req):
    DEVICES[req.user] = req.arg("registration_id") or req.arg("token") or req.raw.decode()
    return reply(200, {})


# ---- sync -------------------------------------------------------------------------------------

def folder_items(folder_guid, seen=None):
    """The guids inside a folder, nested folders' contents included, the folder itself first."""
    seen = seen if seen is not None else []
    folder = OBJECTS.get(folder_guid)
    if folder is None or folder_guid in seen:
        return seen
    seen.append(folder_guid)
    data = folder["data"]
    for guid in (data.get("tracks") or []) + (data.get("waypoints") or []) + (data.get("maps") or []):
        seen.append(guid)
    for child in data.get("children") or []:
        folder_items(child, seen)
    return seen


def shared_folder_records(email):
    """The folders shared with [email] (accepted), as the "sharedFolder" objects sync hands down."""
    records = []
    for folder_guid, access in SHARES.items():
        if email not in access or folder_guid not in OBJECTS:
            continue
        level, since = access[email]["level"], access[email]["since"]
        items = [OBJECTS[g]["revision"] for g in folder_items(folder_guid) if g in OBJECTS]
        updated = max(items + [since])
        data = {"id": access[email]["id"], "folder": folder_guid,
                "admin": level == "admin", "write": level in ("admin", "write"),
                "items_last_updated": rev_text(updated), "owner_user": OBJECTS[folder_guid]["owner"]}
        records.append({"data_type": "sharedFolder", "data": data, "revision": updated, "deleted": False})
    return records


def changes_after(req):
    """Objects of one type changed after a revision: the user's own, or one shared folder's."""
    kind, after = req.query.get("object_type"), rev_parse(req.query.get("after_revision", "1970-01-01T00:00:00"))
    limit = int(req.query.get("limit", "300"))
    folder = req.match.group(1)
    if folder:
        if req.user not in SHARES.get(folder, {}) and OBJECTS.get(folder, {}).get("owner") != req.user:
            return reply(403, {"detail": "No access to that folder."})
        candidates = [OBJECTS[g] for g in folder_items(folder) if g in OBJECTS]
    elif kind == "sharedFolder":
        candidates = shared_folder_records(req.user)
    else:
        candidates = [o for o in OBJECTS.values() if o["owner"] == req.user]
    of_type = sorted((o for o in candidates if o["data_type"] == kind), key=lambda o: o["revision"])
    newer = [o for o in of_type if o["revision"] > after and not (o["deleted"] and "exclude_deleted" in req.query)]
    page = newer[:limit]
    latest = max([o["revision"] for o in of_type], default=None)
    return reply(200, {
        "changes": [{"data_type": o["data_type"], "data": o["data"], "deleted": o["deleted"],
                     "permissions": {"write": o.get("owner") == req.user}} for o in page],
        "latest_available_revision": rev_text(latest) if latest else None,
        "latest_revision_returned": rev_text(page[-1]["revision"]) if len(newer) > len(page) else None,
    })


def post_changes(req):
    """Keeps the objects sent (each under a new revision) and marks the deletes sent. The revision
    answered is the new one only when the user has no other change after the revision the app sent
    (a folder shared with the user counts); else it is the app's own, so that its next fetch still
    brings those changes down."""
    body, now = req.json or {}, revision()
    sent = rev_parse(body.get("latest_revision") or "1970-01-01T00:00:00")
    posted = {str(c["data"]["id"]) for c in body.get("changes") or []}
    unseen = any(o["owner"] == req.user and o["revision"] > sent and g not in posted for g, o in OBJECTS.items()) \
        or any(r["revision"] > sent for r in shared_folder_records(req.user))
    echoed = []
    for change in body.get("changes") or []:
        data = change["data"]
        guid = str(data["id"])
        known = OBJECTS.get(guid)
        if known and known["owner"] != req.user and not any(
                SHARES[f].get(req.user, {}).get("level") in ("admin", "write") and guid in folder_items(f) for f in SHARES):
            continue
        OBJECTS[guid] = {"data_type": change["data_type"], "data": data, "revision": now, "deleted": False,
                         "owner": known["owner"] if known else req.user}
        echoed.append({"data_type": change["data_type"], "data": data})
    for delete in body.get("deletes") or []:
        guid = str(delete.get("id") or delete.get("guid"))
        if guid in OBJECTS and OBJECTS[guid]["owner"] == req.user:
            OBJECTS[guid].update(deleted=True, revision=now)
            # Invitations to a deleted folder that nobody answered go with it.
            for token in [t for t, i in INVITES.items() if i["folder"] == guid and not i["responded_at"]]:
                del INVITES[token]
    return reply(200, {"changes": echoed, "latest_revision": rev_text(sent if unseen else now)})


# ---- sharing, invitations, public links ---------------------------------------------------------

def now_text():
    return datetime.now(timezone.utc).strftime("%Y-%m-%dT%H:%M:%S.%f")[:-3] + "Z"


def can_admin(email, folder_guid):
    folder = OBJECTS.get(folder_guid)
    access = SHARES.get(folder_guid, {}).get(email)
    return folder is not None and (folder["owner"] == email or (access is not None and access["level"] == "admin"))


def user_node(email):
    a = ACCOUNTS[email]
    return {"id": a["id"], "username": a["name"], "email": email, "name": a["name"]}


def invite(req):
    """An invitation to a folder for an email address, made by its owner or an admin of it."""
    folder_guid = req.match.group(1)
    if not can_admin(req.user, folder_guid):
        return reply(403, {"detail": "You can't share that folder."})
    email, sender = (req.arg("email") or "").strip().lower(), ACCOUNTS[req.user]
    if not email:
        return reply(400, {"email": ["This field is required."]})
    token = secrets.token_urlsafe(16)
    INVITES[token] = {
        "id": len(INVITES) + 1, "token": token, "noticeType": "folder_invite", "folder": folder_guid,
        "folder_name": OBJECTS[folder_guid]["data"].get("title"), "to_email": email,
        "to_user": ACCOUNTS[email]["id"] if email in ACCOUNTS else None, "sender_userid": sender["id"],
        "sender_username": sender["name"], "sender_name": sender["name"], "message": req.arg("message"),
        "admin_access": bool(req.arg("admin")), "write_access": bool(req.arg("write") or req.arg("admin")),
        "sent_at": now_text(), "accepted": False, "responded_at": None}
    return reply(201, INVITES[token])


def folder_invites(req):
    folder_guid = req.match.group(1)
    if not can_admin(req.user, folder_guid):
        return reply(403, {"detail": "You can't share that folder."})
    return reply(200, [i for i in INVITES.values() if i["folder"] == folder_guid and not i["responded_at"]])


def folder_access(req):
    folder_guid = req.match.group(1)
    if folder_guid not in OBJECTS or (OBJECTS[folder_guid]["owner"] != req.user and req.user not in SHARES.get(folder_guid, {})):
        return reply(403, {"detail": "No access to that folder."})
    return reply(200, [{"id": a["id"], "admin": a["level"] == "admin", "write": a["level"] in ("admin", "write"),
                        "create_date": a["create_date"], "user": user_node(email)}
                       for email, a in SHARES.get(folder_guid, {}).items()])


def change_access(req):
    for folder_guid, access in SHARES.items():
        for email, a in list(access.items()):
            if a["id"] == req.match.group(1) and can_admin(req.user, folder_guid):
                if req.method == "DELETE":
                    del access[email]
                    return reply(204)
                a["level"] = "admin" if req.arg("admin") else "write" if req.arg("write") else "read"
                a["since"] = revision()
                return reply(200, {"id": a["id"], "admin": a["level"] == "admin", "write": a["level"] != "read"})
    return reply(404, {"detail": "Not found."})


def cancel_invite(req):
    for token, i in list(INVITES.items()):
        if str(i["id"]) == req.match.group(1) and can_admin(req.user, i["folder"]):
            del INVITES[token]
            return reply(204)
    return reply(404, {"detail": "Not found."})


def my_invitations(req):
    return reply(200, [i for i in INVITES.values() if i["to_email"] == req.user and not i["responded_at"]])


def answer_invitation(req):
    """Accepts or declines an invitation made to the signed-in user; accepting shares the folder."""
    token, word = req.match.group(1), req.match.group(2)
    i = INVITES.get(token)
    if i is None or i["to_email"] != req.user or i["responded_at"]:
        return reply(404, {"detail": "Not found."})
    if word not in ("accept", "decline", "reject"):
        return reply(400, {"detail": "Unknown answer."})
    i.update(accepted=word == "accept", responded_at=now_text())
    if i["accepted"]:
        level = "admin" if i["admin_access"] else "write" if i["write_access"] else "read"
        SHARES.setdefault(i["folder"], {})[req.user] = {"id": secrets.token_hex(8), "level": level,
                                                          "since": revision(), "create_date": now_text()}
    return reply(200, i)


# The properties a public page gives for each object type: the fields the app reads them into
# (locations/io/GeoJsonTrack, GeoJsonWaypoint, GeoJsonFolder); the synced data holds more.
PUBLIC_FIELDS = {
    "track": set("id updated_date time_created title hexcolor notes track_type routing_mode source cover_photo_id "
                 "distance total_ascent total_descent stopped_time total_time average_speed moving_time moving_speed "
                 "activities folder preferred_link user_displayname user_email username user_id favorite_count "
                 "comment_count comments user_photo_count photos created_by latitude longitude".split()),
    "waypoint": set("id updated_date time_created title notes latitude longitude elevation icon attr trackId photos "
                    "order created_by folder".split()),
    "folder": set("id name updated_date time_created notes cover_photo_id public bounds tracks routes areas waypoints "
                  "maps mapSources folders trackstats".split()),
}


def geojson(guid):
    """A stored object as the public pages give it: a feature collection with its properties."""
    o = OBJECTS[guid]
    data = {k: v for k, v in o["data"].items() if k != "geometry"}
    owner = ACCOUNTS[o["owner"]]
    data.update(user_displayname=owner["name"], username=owner["name"], user_id=int(owner["id"]),
                created_by={"id": int(owner["id"]), "displayName": owner["name"], "link": None, "image": None})
    data = {k: v for k, v in data.items() if k in PUBLIC_FIELDS.get(o["data_type"], data)}
    features = [{"type": "Feature", "id": guid, "geometry": o["data"].get("geometry"), "properties": data}]
    if o["data_type"] == "folder":
        for item in folder_items(guid)[1:]:
            if item in OBJECTS and OBJECTS[item]["data_type"] in ("track", "waypoint") and not OBJECTS[item]["deleted"]:
                features.append(geojson(item)["features"][0])
    return {"id": guid, "type": "FeatureCollection", "features": features, "properties": data}


def public_link(req):
    guid = req.match.group(2)
    o = OBJECTS.get(guid)
    if o is None or o["owner"] != req.user or o["deleted"]:
        return reply(404, {"detail": "Not found."})
    link = next((k for k, v in PUBLIC_LINKS.items() if v == guid), None) or secrets.token_urlsafe(12)
    PUBLIC_LINKS[link] = guid
    return reply(200, {"public_link": link})


def public_object(req):
    guid = PUBLIC_LINKS.get(req.match.group(1))
    if guid is None or OBJECTS[guid]["deleted"]:
        return reply(404, {"detail": "Not found."})
    return reply(200, {"type": OBJECTS[guid]["data_type"], "data": geojson(guid)})


def visible_object(req):
    """One object by type and id, for its owner, a user it is shared with, or a public link's key."""
    kind, guid = req.match.group(1), req.match.group(2)
    o = OBJECTS.get(guid)
    shared = any(req.user in SHARES.get(f, {}) and guid in folder_items(f) for f in SHARES)
    key_ok = PUBLIC_LINKS.get(req.query.get("publickey")) == guid
    if o is None or o["deleted"] or o["data_type"] != kind or not (o["owner"] == req.user or shared or key_ok):
        return reply(404, {"detail": "Not found."})
    return reply(200, geojson(guid))


# ---- newsletter ---------------------------------------------------------------------------------

def newsletters(req):
    return reply(200, CONFIG["newsletters"])


def newsletter_subscribe(req):
    body = req.json or {}
    known = {n["id"] for n in CONFIG["newsletters"]}
    ids = [i for i in str(body.get("newsletter_ids", "")).split(",") if i]
    if not ids or not set(ids) <= known or "latitude" not in body or "longitude" not in body:
        return reply(400, {"detail": "An address and known newsletters are needed."})
    NEWSLETTER.append(dict(body, email=req.user, newsletter_ids=ids))
    return reply(201, {"subscribed": ids})


# ---- community web portal -----------------------------------------------------------------------
# The app posts the page its web view is to show (the destination) and loads the url it is answered:
# a one-time sign-in link on the portal, which sets the session cookie and sends the web view on.
WEB_LOGINS = {}         # one-time token -> (email, destination)
WEB_SESSIONS = {}       # session cookie -> email
PORTAL = "www.community.example"


def web_redirect(req):
    destination = req.arg("destination") or ""
    if urlsplit(destination).hostname != PORTAL:
        return reply(400, {"error": "Unknown destination"})
    token = secrets.token_urlsafe(24)
    WEB_LOGINS[token] = (req.user, destination)
    return reply(200, {"url": "https://%s/web-login/?%s" % (PORTAL, urlencode({"token": token}))})


def web_login(req):
    known = WEB_LOGINS.pop(req.query.get("token", ""), None)
    if known is None:
        return reply(403, {"detail": "This sign-in link is not valid."})
    session = secrets.token_urlsafe(24)
    WEB_SESSIONS[session] = known[0]
    return reply(302, b"", [("Location", known[1]), ("Set-Cookie", "session=%s; Path=/; Secure; HttpOnly" % session)])


def portal_home(req):
    """The portal's home page for the user of the session cookie; on other hosts there is no such page."""
    if req.host != PORTAL:
        return reply(404, {"detail": "Not found."})
    cookies = dict(c.strip().split("=", 1) for c in req.h.headers.get("Cookie", "").split(";") if "=" in c)
    account = ACCOUNTS.get(WEB_SESSIONS.get(cookies.get("session")))
    if account is None:
        return reply(403, {"detail": "Sign in through the app."})
    page = ("<html><body><h1>Community</h1><p>%s, trips and photos shared by people you follow.</p></body></html>"
            % html.escape(account["name"]))
    return reply(200, page.encode(), [("Content-Type", "text/html; charset=utf-8")])


# ---- support desk: help center articles ----------------------------------------------------------
# Stands in for the support desk's help center (support.example), which the help center screen of
# stubs/zendesk asks for the articles of each category it is shown with: the categories and their
# articles are those of help-center.json.
HELP_CENTER = {c["id"]: c for c in json.load(open(os.path.join(HERE, "help-center.json")))["categories"]}


def help_articles(req):
    category = HELP_CENTER.get(int(req.match.group(1)))
    if category is None:
        return reply(404, {"detail": "Not found."})
    return reply(200, {"articles": category["articles"]})


# ---- search: places, trails and hikes -----------------------------------------------------------
# Stands in for the search service (autocomplete, discover, OSM object and hike lookups): it
# answers from places.json (named places, trails and hikes) and the tracks and waypoints synced
# here that have a public link, matching every word of the query and nearest the position sent.

PLACES = json.load(open(os.path.join(HERE, "places.json")))


def distance_km(lat1, lon1, lat2, lon2):
    p1, p2 = math.radians(lat1), math.radians(lat2)
    a = math.sin((p2 - p1) / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(math.radians(lon2 - lon1) / 2) ** 2
    return 12742 * math.asin(math.sqrt(min(1.0, a)))


def line_km(points):
    return sum(distance_km(a[1], a[0], b[1], b[0]) for a, b in zip(points, points[1:]))


def bounds_of(points):
    lons, lats = [p[0] for p in points], [p[1] for p in points]
    return [min(lons), min(lats), max(lons), max(lats)]


def search_entries():
    """Every searchable entry as the autocomplete result it gives: places, trails, hikes, public objects."""
    for p in PLACES["places"]:
        yield {"id": "%d_osm" % p["osm_id"], "osm_id": p["osm_id"], "title": p["title"], "type": p["type"],
               "subtype": p["subtype"], "subtitle": p["region"], "centroid": [p["lon"], p["lat"]],
               "bounds": p.get("bounds"), "permalink_api": "/api/osm/v2/id/%d" % p["osm_id"]}
    for t in PLACES["trails"]:
        middle = t["points"][len(t["points"]) // 2]
        yield {"id": "%d_osm" % t["osm_id"], "osm_id": t["osm_id"], "title": t["title"], "type": t["type"],
               "subtype": t["subtype"], "subtitle": t["region"], "centroid": middle, "bounds": bounds_of(t["points"]),
               "permalink_api": "/api/osm/v2/id/%d" % t["osm_id"]}
    for h in PLACES["hikes"]:
        yield hike_result(h)
    for link, guid in PUBLIC_LINKS.items():
        o = OBJECTS.get(guid)
        geometry = (o or {}).get("data", {}).get("geometry") or {}
        if o is None or o["deleted"] or o["data_type"] not in ("track", "waypoint") or not geometry.get("coordinates"):
            continue
        coords = geometry["coordinates"]
        points = [coords] if geometry["type"] == "Point" else coords[0] if geometry["type"].startswith("Multi") else coords
        yield {"id": guid, "title": o["data"].get("title") or o["data"].get("name") or "",
               "type": "poi" if o["data_type"] == "waypoint" else "trail",
               "subtype": o["data_type"], "subtitle": ACCOUNTS[o["owner"]]["name"],
               "centroid": points[len(points) // 2][:2], "bounds": bounds_of(points), "permalink_api": "/api/public/%s/" % link}


def hike_result(h):
    ascent = sum(max(0, elevation_at(b[1], b[0]) - elevation_at(a[1], a[0])) for a, b in zip(h["points"], h["points"][1:]))
    return {"id": "%d_kr" % h["id"], "known_route_id": h["id"], "title": h["title"], "type": "known_route",
            "subtype": "hike", "subtitle": h["region"], "centroid": h["points"][0], "bounds": bounds_of(h["points"]),
            "kr_length": round(line_km(h["points"]) * 1000), "kr_ascent": round(ascent), "kr_difficulty": h["difficulty"],
            "kr_route_type": "loop" if h["points"][0] == h["points"][-1] else "out_and_back", "stars": h["stars"],
            "permalink_api": "/api/trip/hike/%d/" % h["id"]}


def near_first(results, req):
    """Nearest the lat and lon sent first (all of them when none is sent)."""
    try:
        lat, lon = float(req.query["lat"]), float(req.query["lon"])
    except (KeyError, ValueError):
        return results
    return sorted(results, key=lambda r: distance_km(lat, lon, r["centroid"][1], r["centroid"][0]))


def autocomplete(req):
    words = req.query.get("query", "").lower().split()
    found = [r for r in search_entries() if words and all(w in r["title"].lower() for w in words)]
    return reply(200, {"results": near_first(found, req)[:20]})


def discover(req):
    """Hikes within 200 km of the point sent, inside the length, ascent, difficulty and rating limits sent."""
    q, found = req.query, []
    for r in near_first([hike_result(h) for h in PLACES["hikes"]], req):
        if "lat" in q and distance_km(float(q["lat"]), float(q["lon"]), r["centroid"][1], r["centroid"][0]) > 200:
            continue
        limits = [("min_length", r["kr_length"], 1), ("max_length", r["kr_length"], -1), ("min_ascent", r["kr_ascent"], 1),
                  ("max_ascent", r["kr_ascent"], -1), ("min_difficulty", r["kr_difficulty"], 1),
                  ("max_difficulty", r["kr_difficulty"], -1), ("min_stars", r["stars"], 1)]
        if all(name not in q or (value - float(q[name])) * sign >= 0 for name, value, sign in limits):
            found.append(r)
    return reply(200, {"results": found})


def osm_object(req):
    osm_id = int(req.match.group(1))
    entry = next((e for e in PLACES["places"] + PLACES["trails"] if e["osm_id"] == osm_id), None)
    if entry is None:
        return reply(404, {"detail": "Not found."})
    points = entry.get("points") or [[entry["lon"], entry["lat"]]]
    geometry = {"type": "LineString", "coordinates": points} if len(points) > 1 else {"type": "Point", "coordinates": points[0]}
    obj = {"id": osm_id, "name": entry["title"], "type": entry["subtype"], "geometry": geometry,
           "elevation": entry.get("elevation", elevation_at(points[0][1], points[0][0]))}
    if len(points) > 1:
        obj["distance"] = round(line_km(points) * 1000)
    return reply(200, {"osm_id": osm_id, "osm_obj": obj, "tags": {"name": entry["title"]}, "region": entry["region"],
                       "breadcrumbs": [], "known_routes": [], "websites": []})


def hike(req):
    h = next((h for h in PLACES["hikes"] if h["id"] == int(req.match.group(1))), None)
    if h is None:
        return reply(404, {"detail": "Not found."})
    r = hike_result(h)
    land, state = h["region"].rsplit(", ", 1)
    west, south, east, north = (float(v) for v in r["bounds"])
    # The route goes under "region", as the app reads it; the breadcrumbs are a map of levels, each
    # with its name and uri, taken from the hike's region ("<land>, <state>").
    route = {"id": h["id"], "kr_title": h["title"], "length": r["kr_length"], "elevation_change": r["kr_ascent"],
             "difficulty": "easy" if h["difficulty"] <= 2 else "moderate" if h["difficulty"] == 3 else "difficult",
             "stars": h["stars"], "type": r["kr_route_type"], "land": land, "state": state,
             "stats": {"ascent": r["kr_ascent"], "min_longitude": west, "min_latitude": south,
                       "max_longitude": east, "max_latitude": north},
             "coordinates": {"type": "Point", "coordinates": h["points"][0]},
             "geometry": {"type": "LineString", "coordinates": h["points"]}}
    crumb = lambda *names: {"name": names[-1], "uri": "/".join(re.sub(r"[^a-z0-9]+", "-", n.lower()).strip("-") for n in names)}
    return reply(200, {"id": h["id"], "kr_title": h["title"], "name": h["title"], "region": route,
                       "breadcrumbs": {"state": crumb(state), "land": crumb(state, land)},
                       "alternate_routes": [], "nearby_routes": []})


# ---- map source catalog and tiles ---------------------------------------------------------------
# Stands in for the map source catalog (the sources of catalog.json) and the tile servers: a tile
# is a generated PNG of one colour with its z/x/y written on it; a routing tile is a gzip file
# holding its own name; a source's legend is a plain image; a source's data file is an MBTiles
# database of its tiles.

CATALOG = json.load(open(os.path.join(HERE, "catalog.json")))
DIGITS = {"0": "111101101101111", "1": "010110010010111", "2": "111001111100111", "3": "111001111001111",
          "4": "101101111001001", "5": "111100111001111", "6": "111100111101111", "7": "111001001001001",
          "8": "111101111101111", "9": "111101111001111", "/": "001001010100100"}


def catalog(req):
    """The v2 catalog (categories and source descriptions) as catalog.json holds it."""
    return reply(200, CATALOG, [("Last-Modified", "Mon, 01 Jan 2024 00:00:00 GMT")])


def catalog_v3(req):
    """The same sources as the v3 catalog gives them: one page of TileJSON descriptions."""
    results = [{"tilejson": "3.0.0", "name": m["title"], "version": str(m["version"]), "scheme": "xyz",
                "tiles": [m["tile_url"]], "vectorLayers": [], "minzoom": m["min_zoom"], "maxzoom": m["max_zoom"],
                "bounds": [-180.0, -85.0511, 180.0, 85.0511], "center": None, "legend": m.get("legend", ""), "averageTileSize": 15,
                "displayKey": m["unique_cache_key"], "iconUrl": "", "mapSourceId": i + 1, "tileDataType": "png",
                "tileKey": m["unique_cache_key"], "subscriptionDataset": m.get("subscription_dataset", "gaiafree"),
                "basemap": m["basemap"]} for i, m in enumerate(CATALOG["mapSources"])]
    return reply(200, {"count": len(results), "next": None, "previous": None, "results": results})


def recommendations(req):
    """The catalog's sources besides its default ones, free and paid alike, for everyone (a free user
    meets the paywall on a paid one); its paid sources for premium accounts (the app puts them first)."""
    limit = int(req.query.get("limit", "4"))
    defaults = CATALOG["defaults"]["default"]["sources"]
    offered = [m["unique_cache_key"] for m in CATALOG["mapSources"] if m["unique_cache_key"] not in defaults]
    paid = [m["unique_cache_key"] for m in CATALOG["mapSources"] if m.get("subscription_dataset", "gaiafree") != "gaiafree"]
    return reply(200, {"sources": offered[:limit], "pro_sources": paid[:limit]})


def png(width, height, rows):
    """A PNG of 8-bit RGB rows (bytes of 3 x width each)."""
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)
    raw = b"".join(b"\0" + row for row in rows)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def tile(req):
    """A 256 px tile of one colour (from the source's name and the tile) with z/x/y written in black."""
    name, z, x, y = req.match.group(1), int(req.match.group(2)), int(req.match.group(3)), int(req.match.group(4))
    if z > 22 or not (0 <= x < 2 ** z and 0 <= y < 2 ** z):
        return reply(404, {"detail": "No such tile."})
    return reply(200, tile_image(name, z, x, y), [("Content-Type", "image/png")])


def tile_image(name, z, x, y):
    colour = hashlib.md5(("%s/%d/%d/%d" % (name, z, x, y)).encode()).digest()[:3]
    colour = bytes(128 + c // 2 for c in colour)
    text, scale = "%d/%d/%d" % (z, x, y), 4
    left, top = (256 - len(text) * 4 * scale) // 2, 128 - 5 * scale // 2
    rows = []
    for row in range(256):
        pixels = bytearray(colour * 256)
        line = (row - top) // scale
        if 0 <= line < 5:
            for i, ch in enumerate(text):
                for col in range(3):
                    if DIGITS[ch][line * 3 + col] == "1":
                        start = left + (i * 4 + col) * scale
                        pixels[start * 3:(start + scale) * 3] = b"\0" * 3 * scale
        rows.append(bytes(pixels))
    return png(256, 256, rows)


def legend(req):
    """A source's legend, where the catalog's "legend" addresses one: a plain image of three colour bands
    (from the legend's name); there is none at any other address."""
    if "https://%s%s" % (req.host, req.path) not in {m.get("legend") for m in CATALOG["mapSources"]}:
        return reply(404, {"detail": "No such legend."})
    colours = hashlib.md5(req.match.group(1).encode()).digest()[:9]
    rows = [bytes(colours[i:i + 3] * 96) for i in (0, 3, 6) for _ in range(16)]
    return reply(200, png(96, 48, rows), [("Content-Type", "image/png")])


def routing_tile(req):
    return reply(200, gzip.compress(("valhalla tile " + req.match.group(1)).encode()),
                 [("Content-Type", "application/octet-stream")])


def data_file(req):
    """A source's data file, as the catalog's "data_file" addresses it: an MBTiles database of the source's
    tiles (those its tile URL answers) at zooms 0 to 2; a file that no catalog source names is not found."""
    url = "https://%s%s" % (req.h.headers.get("Host", ""), req.path)
    source = next((m for m in CATALOG["mapSources"] if m.get("data_file") == url), None)
    if source is None:
        return reply(404, {"detail": "No such data file."})
    name = urlsplit(source["tile_url"]).path.split("/")[1]
    with tempfile.TemporaryDirectory() as folder:
        path = os.path.join(folder, "data.mbtiles")
        db = sqlite3.connect(path)
        db.execute("CREATE TABLE metadata (name TEXT, value TEXT)")
        db.execute("CREATE TABLE tiles (zoom_level INTEGER, tile_column INTEGER, tile_row INTEGER, tile_data BLOB)")
        db.executemany("INSERT INTO metadata VALUES (?, ?)", [("name", source["title"]), ("format", "png"),
                       ("minzoom", "0"), ("maxzoom", "2"), ("bounds", "-180,-85.0511,180,85.0511")])
        # MBTiles counts rows from the south (TMS), tile URLs from the north.
        db.executemany("INSERT INTO tiles VALUES (?, ?, ?, ?)", [(z, x, 2 ** z - 1 - y, tile_image(name, z, x, y))
                                                               for z in range(3) for x in range(2 ** z) for y in range(2 ** z)])
        db.commit()
        db.close()
        with open(path, "rb") as f:
            body = f.read()
    return reply(200, body, [("Content-Type", "application/vnd.sqlite3")])


# ---- weather --------------------------------------------------------------------------------------
# Stands in for the weather service: a token from oauth/jwt/, then the current weather and a
# forecast (four parts of today, seven days) computed from the point asked and the date: warmer
# nearer the equator and in summer, colder higher up, wetter as the day of the year turns.

WEATHER_TOKENS = {}
PROVIDER = {"name": "Stand-in weather", "external_urls": {"10day_forecast": {"loc": "https://www.trailmaps.example/weather/"}},
            "attribution": {"link_text": "Stand-in weather", "attribution_text": "Computed weather", "logo_required": False,
                            "logo_urls": {}}}


def weather_token(req):
    token, expires = secrets.token_urlsafe(24), datetime.now(timezone.utc).timestamp() + 3600
    WEATHER_TOKENS[token] = expires
    return reply(200, {"token": token, "expires": datetime.fromtimestamp(expires, timezone.utc).strftime("%Y-%m-%dT%H:%M:%SZ")})


def weather_at(lat, lon, when, hour):
    day = when.timetuple().tm_yday
    season = math.cos(2 * math.pi * (day - 196) / 365) * (1 if lat >= 0 else -1)
    base = 30 - 0.5 * abs(lat) + 10 * season - elevation_at(lat, lon) / 150
    temperature = base + 6 * math.sin(2 * math.pi * (hour - 9) / 24)
    wet = (math.sin(day * 0.9 + lon) + 1) * 50
    condition, icon = ("Rain", "12") if wet > 70 else ("Partly cloudy", "30") if wet > 35 else ("Sunny", "32")
    wind = 5 + abs(lat - lon) % 20
    return {"temperature": round(temperature, 1), "temperature_min": round(base - 6, 1), "temperature_max": round(base + 6, 1),
            "condition": condition, "icon": icon, "precipitation_type": "rain" if temperature > 1 else "snow",
            "precipitation_amount": [round(max(0, wet - 60) / 10, 1)], "precipitation_percent": round(wet),
            "wind_avg": round(wind, 1), "wind_gust": round(wind * 1.6, 1),
            "wind_direction": ["N", "NE", "E", "SE", "S", "SW", "W", "NW"][int(abs(lon) * 10) % 8],
            "date": when.strftime("%Y-%m-%d"), "day_name": when.strftime("%A")}


def weather_point(req):
    expires = WEATHER_TOKENS.get(req.h.headers.get("Authorization", "")[7:])
    if expires is None or expires < time.time():
        return None
    return float(req.query["lat"]), float(req.query["lon"])


def weather_current(req):
    point = weather_point(req)
    if point is None:
        return reply(401, {"detail": "A weather token is needed."})
    now = datetime.now(timezone.utc)
    current = dict(weather_at(point[0], point[1], now, now.hour), period_localtime_name="current")
    return reply(200, {"weather_data": [{"provider": PROVIDER, "data": {"current": current}}]})


def weather_forecast(req):
    point = weather_point(req)
    if point is None:
        return reply(401, {"detail": "A weather token is needed."})
    today = datetime.now(timezone.utc)
    nearterm = [dict(weather_at(point[0], point[1], today, hour), period_localtime_name=name)
                for name, hour in (("morning", 9), ("afternoon", 15), ("evening", 19), ("night", 23))]
    longterm = [weather_at(point[0], point[1], today + timedelta(days=d), 14) for d in range(7)]
    return reply(200, {"weather_data": [{"provider": PROVIDER, "data": {"nearterm": nearterm, "longterm": longterm}}]})


# ---- elevation ------------------------------------------------------------------------------------
# Stands in for the elevation service: a GeoJSON point, line or feature comes back with an
# elevation in metres on each position, computed from its coordinates (hills of a few hundred
# metres on a plain that rises inland).

def elevation_at(lat, lon):
    return round(400 + 300 * math.sin(math.radians(lat * 60)) * math.cos(math.radians(lon * 60)) + 2 * abs(lon), 1)


def elevation(req):
    body = req.json if isinstance(req.json, dict) else json.loads(req.raw or b"null")
    geometry = body.get("geometry") if isinstance(body, dict) and body.get("type") == "Feature" else body
    if not isinstance(geometry, dict) or geometry.get("type") not in ("Point", "LineString"):
        return reply(400, {"detail": "A GeoJSON Point or LineString is needed."})
    def with_height(p):
        return [p[0], p[1], elevation_at(p[1], p[0])]
    coords = geometry["coordinates"]
    out = {"type": geometry["type"],
           "coordinates": with_height(coords) if geometry["type"] == "Point" else [with_height(p) for p in coords]}
    return reply(200, {"type": "Feature", "geometry": out, "properties": {}} if body is not geometry else out)


# ---- routing -------------------------------------------------------------------------------------
# Stands in for the routing service (Valhalla's trip answer for /route, /directions and
# /mapmatch): from each point sent to the next the route follows a trail of places.json when both
# lie within 300 m of it (snapped to its nearest vertices), else runs straight; it has a maneuver
# at each point sent (start, a turn by the change of bearing there, arrival) and a time by the
# costing's speed.

SPEEDS = {"auto": 50.0, "bicycle": 18.0, "pedestrian": 5.0}
TURNS = [(-150, 13, "Make a sharp left"), (-60, 15, "Turn left"), (-20, 16, "Bear left"), (20, 8, "Continue"),
         (60, 9, "Bear right"), (150, 10, "Turn right"), (181, 11, "Make a sharp right")]


def polyline6(points):
    out, last = [], (0, 0)
    for lat, lon in points:
        now = (int(round(lat * 1e6)), int(round(lon * 1e6)))
        for value in (now[0] - last[0], now[1] - last[1]):
            value = ~(value << 1) if value < 0 else value << 1
            while value >= 0x20:
                out.append(chr((0x20 | (value & 0x1f)) + 63))
                value >>= 5
            out.append(chr(value + 63))
        last = now
    return "".join(out)


def bearing(a, b):
    y = math.sin(math.radians(b[1] - a[1])) * math.cos(math.radians(b[0]))
    x = (math.cos(math.radians(a[0])) * math.sin(math.radians(b[0]))
         - math.sin(math.radians(a[0])) * math.cos(math.radians(b[0])) * math.cos(math.radians(b[1] - a[1])))
    return math.degrees(math.atan2(y, x)) % 360


def along_trail(a, b):
    """The vertices of a trail between the ones nearest [a] and [b] (lat, lon), and its name; or None."""
    for t in PLACES["trails"]:
        vertices = [(p[1], p[0]) for p in t["points"]]
        near = [min(range(len(vertices)), key=lambda i: distance_km(end[0], end[1], *vertices[i])) for end in (a, b)]
        if near[0] != near[1] and all(distance_km(end[0], end[1], *vertices[i]) < 0.3 for end, i in zip((a, b), near)):
            step = 1 if near[1] > near[0] else -1
            return vertices[near[0]:near[1] + step if near[1] + step >= 0 else None:step], t["title"]
    return None


def trip(points, names, costing, units):
    """A Valhalla trip through [points] (lat, lon): one leg, a maneuver at each point."""
    if len(points) < 2:
        return None
    shape, stops, streets = [points[0]], [0], []
    for a, b, name in zip(points, points[1:], names[1:]):
        trail = along_trail(a, b)
        shape += [p for p in (trail[0] if trail else []) if p != shape[-1] and p != b] + [b]
        stops.append(len(shape) - 1)
        streets.append(name or (trail[1] if trail else "the path"))
    per_unit = 1.0 if units != "miles" else 0.621371
    speed, mode = SPEEDS.get(costing, 5.0), {"auto": "drive", "bicycle": "bicycle"}.get(costing, "pedestrian")
    compass = ["north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest"]
    maneuvers = []
    for i, street in enumerate(streets):
        begin, end = stops[i], stops[i + 1]
        km = sum(distance_km(*shape[k], *shape[k + 1]) for k in range(begin, end))
        if i == 0:
            kind, text = 1, "Head %s on %s." % (compass[int((bearing(shape[0], shape[1]) + 22.5) // 45) % 8], street)
        else:
            change = (bearing(shape[begin], shape[begin + 1]) - bearing(shape[begin - 1], shape[begin]) + 540) % 360 - 180
            kind, verb = next((k, v) for limit, k, v in TURNS if change < limit)
            text = "%s onto %s." % (verb, street)
        maneuvers.append({"type": kind, "instruction": text, "verbal_pre_transition_instruction": text,
                          "street_names": [street], "length": round(km * per_unit, 3), "time": round(km / speed * 3600),
                          "begin_shape_index": begin, "end_shape_index": end, "travel_mode": mode, "travel_type": costing,
                          "verbal_multi_cue": False})
    arrive, last = "You have arrived at your destination.", len(shape) - 1
    maneuvers.append({"type": 4, "instruction": arrive, "verbal_pre_transition_instruction": arrive, "length": 0.0,
                      "time": 0, "begin_shape_index": last, "end_shape_index": last,
                      "travel_mode": mode, "travel_type": costing, "verbal_multi_cue": False})
    lats, lons = [p[0] for p in shape], [p[1] for p in shape]
    summary = {"has_time_restrictions": False, "min_lat": min(lats), "max_lat": max(lats), "min_lon": min(lons),
               "max_lon": max(lons), "length": round(sum(m["length"] for m in maneuvers), 3),
               "time": sum(m["time"] for m in maneuvers)}
    return {"trip": {"language": "en-US", "status": 0, "status_message": "Found route between points",
                     "units": "miles" if units == "miles" else "kilometers", "summary": summary,
                     "legs": [{"shape": polyline6(shape), "summary": summary, "maneuvers": maneuvers}],
                     "locations": [{"original_index": i, "lat": p[0], "lon": p[1], "type": "break"}
                                   for i, p in enumerate(points) if i in (0, len(points) - 1)]}}


def route_answer(result):
    return reply(200, result) if result else reply(400, {"error_code": 442, "error": "No path could be found for input"})


def route(req):
    """The routing library's GET /route?json={locations, costing, directions_options}."""
    body = json.loads(req.query.get("json", "{}"))
    locations = body.get("locations") or []
    units = (body.get("directions_options") or {}).get("units", "kilometers")
    return route_answer(trip([(l["lat"], l["lon"]) for l in locations], [l.get("name") for l in locations],
                             body.get("costing", "pedestrian"), units))


def directions(req):
    """POST /directions (a FeatureCollection of points) and /mapmatch (one LineString feature)."""
    body = req.json or {}
    props = body.get("properties") or {}
    if req.match.group(1) == "directions":
        features = body.get("features") or []
        points = [(f["geometry"]["coordinates"][1], f["geometry"]["coordinates"][0]) for f in features]
        names = [(f.get("properties") or {}).get("name") for f in features]
    else:
        points = [(c[1], c[0]) for c in (body.get("geometry") or {}).get("coordinates") or []]
        names = [None] * len(points)
    return route_answer(trip(points, names, props.get("costing", "pedestrian"), props.get("units", "kilometers")))


# ---- Firebase installations and Remote Config ---------------------------------------------------
# Stands in for Firebase's installations server (an installation and its auth tokens) and its Remote
# Config server: a fetch answers the values remote-config.json holds.
REMOTE_CONFIG = json.load(open(os.path.join(HERE, "remote-config.json")))


def fis_token(req):
    return reply(200, {"token": secrets.token_urlsafe(24), "expiresIn": "604800s"})


def installation(req):
    fid = req.arg("fid")
    return reply(200, {"name": "projects/%s/installations/%s" % (req.match.group(1), fid), "fid": fid,
                       "refreshToken": secrets.token_urlsafe(24), "authToken": fis_token(req)[1]})


def remote_config_fetch(req):
    return reply(200, {"state": "UPDATE", "entries": REMOTE_CONFIG, "templateVersion": "1"})


ROUTES = [
    ("GET", r"/oidc/o/\.well-known/openid-configuration/?", discovery),
    ("GET", r"/oidc/o/authorize/?", authorize_page),
    ("POST", r"/oidc/o/authorize/?", authorize),
    ("POST", r"/oidc/o/token/?", token),
    ("POST", r"/oidc/o/revoke_token/?", revoke),
    ("POST", r"/oauth/token/?", token),
    ("POST", r"/oauth/revoke_token/?", revoke),
    ("GET", r"/oidc/o/rp-logout/?", logout_page),
    ("GET", r"/api/user/v2/profile/", signed_in(profile)),
    ("POST", r"/api/user/v2/profile/", register),
    ("GET|PATCH|PUT", r"/api/v3/user/", signed_in(user_v3)),
    ("GET|POST", r"/api/user/v2/subscription/", signed_in(subscription)),
    ("GET", r"/user/passwordReset/", password_reset),
    ("GET", r"/plans/list/", plans),
    ("POST", r"/api/user/v2/email/", signed_in(change_email)),
    ("POST", r"/api/user/v2/password/", signed_in(change_password)),
    ("POST", r"/devices/push/fcm/?", signed_in(push_device)),
    ("GET", r"/api/changes/v3/bulk/(?:([^/]+)/)?", signed_in(changes_after)),
    ("POST", r"/api/changes/v3/bulk/", signed_in(post_changes)),
    ("GET", r"/api/objects/folder/([^/]+)/invite/", signed_in(folder_invites)),
    ("POST", r"/api/objects/folder/([^/]+)/invite/", signed_in(invite)),
    ("GET", r"/api/objects/folder/([^/]+)/access/", signed_in(folder_access)),
    ("PATCH|PUT|DELETE", r"/api/objects/sharedfolderaccess/([^/]+)/", signed_in(change_access)),
    ("DELETE", r"/api/objects/invitation/([^/]+)/", signed_in(cancel_invite)),
    ("GET", r"/api/user/(?:v2/)?invitations/", signed_in(my_invitations)),
    ("PUT", r"/api/objects/(?:v2/)?invitation/([^/]+)/([a-z]+)/", signed_in(answer_invitation)),
    ("POST", r"/(?:api/)?teams/(?:v2/)?invitation/([^/]+)/([a-z]+)/", signed_in(answer_invitation)),
    ("POST", r"/api/objects/v2/([^/]+)/([^/]+)/public_link/", signed_in(public_link)),
    ("GET", r"/api/public/([^/]+)/", public_object),
    ("GET", r"/api/objects/([a-z]+)/([^/]+)/", visible_object),
    ("GET", r"/api/user/local-newsletter/available/", signed_in(newsletters)),
    ("POST", r"/api/user/local-newsletter/", signed_in(newsletter_subscribe)),
    ("POST", r"/auth/redirect/?", signed_in(web_redirect)),
    ("GET", r"/web-login/", web_login),
    ("GET", r"/home/?", portal_home),
    ("GET", r"/api/search/autocomplete/?", autocomplete),
    ("GET", r"/api/search/discover/?", discover),
    ("GET", r"/api/osm/v2/id/(\d+)/?", osm_object),
    ("GET", r"/api/trip/hike/(\d+)/", hike),
    ("GET", r"/help/categories/(\d+)/articles", help_articles),
    ("GET", r"/api/mapsources/v2/gaiagps-ng-2019/", catalog),
    ("GET", r"/api/mapsources/v2/examplemaps-ng-2019/", catalog),
    ("GET", r"/api/v3/map-sources/catalog/", catalog_v3),
    ("GET", r"/api/mapsources/v2/recommendations/gaiagps-ng-2019/", recommendations),
    ("GET", r"/legends/([\w.-]+)\.png", legend),
    ("GET", r"/routing/[^/]+/(.+)\.gz", routing_tile),
    ("GET", r"/datafiles/[\w.-]+\.mbtiles", data_file),
    ("GET", r"/([\w.-]+)/(\d+)/(\d+)/(\d+)(?:@2x)?\.(?:png|jpg|jpeg)", tile),
    ("GET", r"/oauth/jwt/", weather_token),
    ("GET", r"/current", weather_current),
    ("GET", r"/forecast", weather_forecast),
    ("POST", r"/geojson/?", elevation),
    ("GET", r"/route", route),
    ("POST", r"/(directions|mapmatch)", directions),
    ("POST", r"/v1/projects/([^/]+)/installations", installation),
    ("POST", r"/v1/projects/[^/]+/installations/[^/]+/authTokens:generate", fis_token),
    ("POST", r"/v1/projects/[^/]+/namespaces/[^/]+:fetch", remote_config_fetch),
]


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def handle_any(self, method):
        path = urlsplit(self.path).path
        for methods, pattern, handler in ROUTES:
            match = re.fullmatch(pattern, path)
            if match and method in methods.split("|"):
                with LOCK:
                    status, body, headers = handler(Request(self, method, match))
                break
        else:
            status, body, headers = 404, {"detail": "Not found."}, []
        if not isinstance(body, bytes):
            body = json.dumps(body).encode() if body is not None else b""
            headers = list(headers) + [("Content-Type", "application/json")]
        self.send_response(status)
        for name, value in headers:
            self.send_header(name, value)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if method != "HEAD":
            self.wfile.write(body)

    def do_GET(self): self.handle_any("GET")
    def do_POST(self): self.handle_any("POST")
    def do_PUT(self): self.handle_any("PUT")
    def do_PATCH(self): self.handle_any("PATCH")
    def do_DELETE(self): self.handle_any("DELETE")

    def log_message(self, fmt, *args):
        if os.environ.get("STUB_SERVER_LOG"):
            super().log_message(fmt, *args)


def setup(out):
    """Writes the run's hosts file (the names of hosts.txt on an address of 127/8 picked for this
    build, so that two builds on one machine don't meet), a certificate for those names and a
    PKCS12 trust store holding it."""
    os.makedirs(out, exist_ok=True)
    address = "127.%d.%d.%d" % (random.randint(1, 254), random.randint(0, 255), random.randint(1, 254))
    names = open(os.path.join(HERE, "hosts.txt")).read().split()
    with open(os.path.join(out, "hosts"), "w") as f:
        f.write("%s %s\n127.0.0.1 localhost %s\n" % (address, " ".join(names), socket.gethostname()))
    cert, key, store = (os.path.join(out, n) for n in ("cert.pem", "key.pem", "truststore.p12"))
    san = ",".join("DNS:" + n for n in names)
    subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "30", "-subj",
                    "/CN=" + names[0], "-addext", "subjectAltName=" + san, "-keyout", key, "-out", cert],
                   check=True, capture_output=True)
    if os.path.exists(store):
        os.remove(store)
    subprocess.run(["keytool", "-importcert", "-noprompt", "-alias", "stub-server", "-file", cert, "-keystore",
                    store, "-storetype", "PKCS12", "-storepass", "changeit"], check=True, capture_output=True)


def main():
    if sys.argv[1] == "setup":
        return setup(sys.argv[2])
    out = sys.argv[1]
    address = open(os.path.join(out, "hosts")).read().split()[0]
    server = ThreadingHTTPServer((address, 443), Handler)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(os.path.join(out, "cert.pem"), os.path.join(out, "key.pem"))
    server.socket = context.wrap_socket(server.socket, server_side=True)
    print("serving on %s:443" % address, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
