#!/usr/bin/env python3
"""Stands in for the app's own servers: the cloud API (www.mapsapp.example, www.maps.example) and
the sign-in service (accounts.outdoormedia.example, OpenID Connect under oidc/o/).

Plain standard library: one HTTPS server on port 443 of the address the run's hosts file gives
those names. It keeps what it is sent in memory for as long as it runs: synced objects with their
revisions, public links, folder shares and invitations, newsletter sign-ups, password resets and
email changes. Sign-in is a plain stand-in: it answers the OIDC discovery document, an
authorization page that checks an email and password from accounts.json, and the code-for-token
exchange (PKCE checked) for the client ids that accounts.json names. No subscription is granted:
every account stays free and unpaid.

    python3 server.py setup DIR     (the build: DIR/hosts with a loopback address of this run's own,
                                     a key and certificate for the names in it, a trust store for the JVM)
    python3 server.py DIR           (serves until stopped)

Endpoints are rows of ROUTES (method, path pattern, handler); another row adds one.
"""
import base64, hashlib, html, json, os, random, re, secrets, socket, ssl, subprocess, sys, threading, time
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlencode, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
ISSUER = "https://accounts.outdoormedia.example/oidc/o"
LOCK = threading.RLock()
CONFIG = json.load(open(os.path.join(HERE, "accounts.json")))
ACCOUNTS = {a["email"]: a for a in CONFIG["accounts"]}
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
        length = int(handler.headers.get("Content-Length") or 0)
        self.raw = handler.rfile.read(length) if length else b""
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


def password_reset(req):
    email = req.query.get("email", "")
    PASSWORD_RESETS.append(email)
    return reply(200, {"success": True}) if email in ACCOUNTS else reply(404, {"error": "No account with that email"})


def change_email(req):
    a = ACCOUNTS[req.user]
    new, password = req.arg("email", ""), req.arg("password")
    if password != a["password"]:
        return reply(400, {"error": "The password is not correct."})
    if not re.fullmatch(r"[^@\s]+@[^@\s]+\.[^@\s]+", new) or new in ACCOUNTS:
        return reply(400, {"error": "That email address can't be used."})
    EMAIL_CHANGES.append((a["email"], new))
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
    """Keeps the objects sent (each under a new revision) and marks the deletes sent."""
    body, now = req.json or {}, revision()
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
    return reply(200, {"changes": echoed, "latest_revision": rev_text(now)})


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


ROUTES = [
    ("GET", r"/oidc/o/\.well-known/openid-configuration/?", discovery),
    ("GET", r"/oidc/o/authorize/?", authorize_page),
    ("POST", r"/oidc/o/authorize/?", authorize),
    ("POST", r"/oidc/o/token/?", token),
    ("POST", r"/oidc/o/revoke_token/?", revoke),
    ("POST", r"/oauth/revoke_token/?", revoke),
    ("GET", r"/oidc/o/rp-logout/?", logout_page),
    ("GET", r"/api/user/v2/profile/", signed_in(profile)),
    ("GET|PATCH|PUT", r"/api/v3/user/", signed_in(user_v3)),
    ("GET|POST", r"/api/user/v2/subscription/", signed_in(subscription)),
    ("GET", r"/user/passwordReset/", password_reset),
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
