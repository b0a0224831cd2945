"""What the backend stand-in (server.py) keeps for its run: the records the app writes, and the reads that show them.

A record starts as the data of its path's data file (data/<path>.json) and is kept in memory from then on; a write
changes the records, and the reads that show them answer from the records, computed from the request. Each route is
a function of (records, request) that returns the answer's data or raises Failure for the app's error envelope; a
path that no route names is answered from its kept record as the writes left it, or, where none is kept, from its data
file by server.py.
"""
import copy
import itertools
import json
import math
import os
import re
import threading
import time
from urllib.parse import parse_qsl

ROUTES = []


def route(pattern):
    """Registers a function for the paths (without the leading '/') that match the regular expression."""
    def register(function):
        ROUTES.append((re.compile(pattern + "$"), function))
        return function
    return register


class Failure(Exception):
    """Answered as the app's error envelope."""

    def __init__(self, message, code="A0400"):
        super().__init__(message)
        self.code, self.message = code, message


class Request:
    def __init__(self, method, path, match, query, body):
        self.method, self.path, self.match, self.query, self.body = method, path, match, query, body

    def get(self, *names, default=None):
        """The first of these fields that the body or the query string holds."""
        for name in names:
            for source in (self.body, self.query):
                if isinstance(source, dict) and source.get(name) not in (None, ""):
                    return source[name]
        return default


def parse_body(text):
    """A JSON body, or a form's fields; anything else (a file upload) reads as no fields."""
    if not text:
        return {}
    try:
        return json.loads(text)
    except ValueError:
        pass
    return dict(parse_qsl(text)) if "=" in text and "\n" not in text.strip() else {}


class Records:
    def __init__(self, data_dir):
        self.data_dir = data_dir
        self.kept = {}
        self.lock = threading.Lock()
        self.numbers = itertools.count(1)
        # order number -> {"amount": what it costs, "paid": a function that marks the order paid in its list}
        self.payable = {}
        self.files = {}  # a kept upload's path (/files/upload/...) -> its bytes, which server.py serves

    def seed(self, path):
        """The record kept under a data file's path: the file's data at first, then as the writes leave it."""
        if path not in self.kept:
            with open(os.path.join(self.data_dir, path + ".json"), encoding="utf-8") as f:
                content = json.load(f)
            if isinstance(content, dict) and {"code", "message", "data"} <= content.keys():
                content = content["data"]
            self.kept[path] = content
        return self.kept[path]

    def new_id(self, prefix=""):
        """A new record's id, unique for the run."""
        return f"{prefix}{int(time.time())}{next(self.numbers):04d}"

    def answer(self, method, path, query, body, raw=b"", host=""):
        """The envelope a route gives for the request, or None where no route names the path."""
        path = path.strip("/")
        for pattern, function in ROUTES:
            match = pattern.match(path)
            if match:
                request = Request(method, path, match, dict(parse_qsl(query)), parse_body(body))
                request.raw, request.host = raw, host
                try:
                    with self.lock:
                        data = copy.deepcopy(function(self, request))
                except Failure as failure:
                    return {"code": failure.code, "message": failure.message, "data": None}
                return {"code": "00000", "message": "成功", "data": data}
        with self.lock:
            if path in self.kept:
                return {"code": "00000", "message": "成功", "data": copy.deepcopy(self.kept[path])}
        return None


@route(r"app_api/red/envelop/balance/pay")
def pay_with_balance(records, request):
    """The balance payment of an order: its amount comes off the wallet's balance and the order is paid."""
    order = records.payable.get(str(request.get("outTradeNo")))
    if order is None:
        raise Failure("订单不存在")
    if str(request.get("paymentPassword")) != payment_password(records):
        raise Failure("支付密码错误")
    take_balance(records, order["amount"])
    order["paid"]()
    del records.payable[str(request.get("outTradeNo"))]
    return True


# --- Shared by the order lists ---

def page_of(items, request, key="list"):
    """The page of the items that the request asks for (pageNo, pageSize), in the list envelope the app reads."""
    page, size = int(request.get("pageNo", default=1)), int(request.get("pageSize", default=10))
    return {key: items[(page - 1) * size:page * size], "total": len(items), "current": page,
            "pages": max(1, -(-len(items) // size))}


def metres(here, there):
    """The distance in metres between two (lat, lng) points."""
    (lat1, lng1), (lat2, lng2) = [(math.radians(float(lat)), math.radians(float(lng))) for lat, lng in (here, there)]
    return 12742000 * math.asin(math.sqrt(math.sin((lat2 - lat1) / 2) ** 2 +
                                          math.cos(lat1) * math.cos(lat2) * math.sin((lng2 - lng1) / 2) ** 2))


def by_distance(places, lat, lng):
    """(metres from the point, place) for each place (its coordinates under lat and lng), the nearest first, those
    without coordinates last, at None; without a point, the places as they are, at 0."""
    if lat in (None, "") or lng in (None, ""):
        return [(0.0, place) for place in places]
    away = lambda place: metres((lat, lng), (place["lat"], place["lng"])) if place.get("lat") and place.get("lng") else None
    return sorted(((away(place), place) for place in places), key=lambda pair: (pair[0] is None, pair[0] or 0))


def kept_orders(records, path, key, paid):
    """The kept order list of a data file's path; its unpaid orders are payable with the balance, which sets the
    order to paid = (status, statusName)."""
    fresh = path not in records.kept
    orders = records.seed(path)
    if fresh:
        for order in orders[key]:
            if order["status"] == 0:
                payable_order(records, order, paid)
    return orders


def payable_order(records, order, paid):
    """Registers an unpaid order for the balance payment."""
    records.payable[order["orderId"]] = {"amount": float(order["amount"]),
                                         "paid": lambda: order.update(status=paid[0], statusName=paid[1])}


def local_order(records, path, key, order_id, paid):
    """The kept order of this id in the list of that path, or Failure."""
    for order in kept_orders(records, path, key, paid)[key]:
        if order["orderId"] == str(order_id):
            return order
    raise Failure("订单不存在")


# --- The user's own records: addresses, bank cards, comments, star auditions, the wallet ---

def login_user(records):
    """The logged-in user, as the login answer gives it."""
    return records.seed("user_api/user/login/mobile")["user"]


def find_by_id(items, item_id, missing):
    """The item of the list with this id, or Failure(missing)."""
    for item in items:
        if str(item.get("id")) == str(item_id):
            return item
    raise Failure(missing)


ADDRESS_FIELDS = ("consignee", "mobile", "address", "area", "areaId", "provinceName", "cityName", "districtName",
                  "zipCode", "email")


def save_address(records, request, address):
    """Copies the request's address fields onto the address; a default one clears the old default."""
    addresses = records.seed("app_api/app/user/receiver/list")
    for field in ADDRESS_FIELDS:
        if request.get(field) is not None:
            address[field] = str(request.get(field))
    address["defaulted"] = str(request.get("defaulted", default=False)).lower() == "true"
    if address["defaulted"]:
        for other in addresses:
            other["defaulted"] = other is address


@route(r"app_api/app/user/receiver/list")
def address_list(records, request):
    """The user's addresses, the default first, then the newest first."""
    return sorted(records.seed("app_api/app/user/receiver/list"), key=lambda a: not a.get("defaulted"))


@route(r"app_api/app/user/receiver/add")
def address_add(records, request):
    """Adds an address from the request."""
    address = {"id": records.new_id("A"), "sjUserId": login_user(records)["id"]}
    records.seed("app_api/app/user/receiver/list").insert(0, address)
    save_address(records, request, address)
    return True


@route(r"app_api/app/user/receiver/update")
def address_update(records, request):
    """Changes the address of the request's id."""
    save_address(records, request, find_by_id(records.seed("app_api/app/user/receiver/list"), request.get("id"),
                                              "地址不存在"))
    return True


BANK_CARD_FIELDS = ("name", "number", "cardHolderName", "bankCode", "mobilePhone", "idNumber", "bankBranchName")


@route(r"app_api/user/addUserBank")
def bank_card_add(records, request):
    """Adds the request's bank card."""
    cards = records.seed("app_api/user/queryUserBankList")
    card = {"id": records.new_id(), "headImg": "", "typeName": "储蓄卡"}
    card.update({field: str(request.get(field, default="")) for field in BANK_CARD_FIELDS})
    cards.insert(0, card)
    return True


@route(r"app_api/(?:app/user/receiver/delete|user/user/bank/delete_user_bank)/([^/]+)")
def address_or_card_delete(records, request):
    """Removes the address or the bank card of the path's id."""
    kept = records.seed("app_api/app/user/receiver/list" if "receiver" in request.path else "app_api/user/queryUserBankList")
    kept.remove(find_by_id(kept, request.match.group(1), "记录不存在"))
    return True


@route(r"user_api/user/comment/add")
def comment_add(records, request):
    """Stores the request's comment (or reply, with parentUserId) as the logged-in user's, and answers it."""
    content = str(request.get("content", default="")).strip()
    user = login_user(records)
    comment = {"id": records.new_id(), "commentTargetId": str(request.get("commentTargetId", default="")),
               "sjUserId": user["id"], "userName": user.get("nickname") or request.get("userName", default=""),
               "userAvatar": user.get("avatar", ""), "content": content,
               "createTime": time.strftime("%Y-%m-%d %H:%M:%S")}
    if request.get("parentUserId"):
        comment["parentUserId"] = str(request.get("parentUserId"))
    records.seed("user_api/user/comment/page")["data"].insert(0, comment)
    return comment


@route(r"user_api/user/comment/page")
def comment_page(records, request):
    """A page of the comments of the asked target (or the replies to the asked comment), the newest first."""
    parent = request.get("parentUserId")
    if parent:
        shown = [c for c in records.seed("user_api/user/comment/page")["data"] if c.get("parentUserId") == str(parent)]
    else:
        target = str(request.get("commentTargetId", default=""))
        shown = [c for c in records.seed("user_api/user/comment/page")["data"]
                 if c.get("commentTargetId") == target and not c.get("parentUserId")]
    shown.sort(key=lambda c: c.get("createTime", ""), reverse=True)
    return page_of(shown, request, "data")


def registrations(records):
    """The star audition registrations kept for the run (get_registration_dto's data file: the user's, or null)."""
    if "registrations" not in records.kept:
        first = records.seed("user_api/user/idolRegistration/get_registration_dto")
        records.kept["registrations"] = [first] if first else []
    return records.kept["registrations"]


@route(r"user_api/user/idolRegistration/add_registration")
def registration_add(records, request):
    """Registers the user of the request for its contest and area."""
    user_id = str(request.get("sjUserId", default=login_user(records)["id"]))
    registrations(records).insert(0, dict(request.body, id=records.new_id(), sjUserId=user_id, signUpStatus=1))
    return True


@route(r"user_api/user/idolRegistration/update_registration")
def registration_update(records, request):
    """Changes the registration of the request's id to the request's fields."""
    registration = find_by_id(registrations(records), request.get("id"), "报名信息不存在")
    registration.update({k: v for k, v in request.body.items() if k not in ("id", "sjUserId")})
    return True


@route(r"user_api/user/idolRegistration/get_registration_dto")
def registration_of_user(records, request):
    """The asked user's latest registration, or null."""
    user_id = str(request.get("userId", default=login_user(records)["id"]))
    return next((r for r in registrations(records) if r["sjUserId"] == user_id), None)


@route(r"user_api/user/idolRegistration/getContestHomePage")
def contest_home(records, request):
    """The home of the asked contest area: its names, the rules, and how many signed up there (the registrations kept)."""
    home = records.seed("user_api/user/idolRegistration/getContestHomePage")
    contest = find_by_id(records.seed("user_api/user/idolRegistration/contestList"), request.get("contestId"),
                         "赛事不存在")
    area = find_by_id(records.seed("user_api/user/idolRegistration/getContestAreaByContestId"),
                      request.get("areaId"), "赛区不存在")
    signed = sum(1 for r in registrations(records) if r.get("contestId") == contest["id"] and r.get("areaId") == area["id"])
    return {"id": area["id"], "contestName": contest["name"], "areaName": area["fullName"], "memo": home["memo"],
            "signUpNumber": (home["signUpNumber"] if area["id"] == home["id"] else 0) + signed}


@route(r"user_api/user/idolRegistration/getSupportRanking")
def support_ranking(records, request):
    """A page of the candidates of the asked contest and area (and name, where one is asked), as the data ranks them."""
    name = str(request.get("name", default=""))
    shown = [one for one in records.seed(request.path)["data"] if one["contestId"] == str(request.get("contestId"))
             and one["areaId"] == str(request.get("areaId")) and name in one["name"]]
    return page_of(shown, request, "data")


@route(r"user_api/user/idolRegistration/getContestAreaByContestId")
def contest_areas(records, request):
    """The areas of the asked contest; from a point (lat, lng), the nearest first."""
    areas = [area for area in records.seed(request.path) if area["contestId"] == str(request.get("contestId"))]
    return [area for _, area in by_distance(areas, request.get("lat"), request.get("lng"))]


# The wallet is the queryAmount record that the profile shows. A withdrawal takes from the commission (amountMyCommission,
# 我的资产, which the withdraw screen offers); a balance payment from the red-envelope account (amountRedEnvelop, 红包),
# whose available balance the pay screen asks for.
def wallet(records):
    return records.seed("app_api/user/queryAmount")


def take_balance(records, amount):
    """Takes an order's amount off the red-envelope balance, or Failure("余额不足") when it is short."""
    figures = wallet(records)
    if round(float(amount), 2) > round(figures["amountRedEnvelop"], 2):
        raise Failure("余额不足")
    figures["amountRedEnvelop"] = round(figures["amountRedEnvelop"] - float(amount), 2)


@route(r"app_api/user/queryAmount")
def wallet_figures(records, request):
    """The user's figures, as the withdrawals and payments leave them."""
    return wallet(records)


@route(r"app_api/red/envelop/get/amount")
def pay_balance(records, request):
    """What the red-envelope balance can pay of the asked order: the balance, at most the order's amount."""
    available = wallet(records)["amountRedEnvelop"]
    order = records.payable.get(str(request.get("outTradeNo")))
    return {"amountRedEnvelop": f"{min(available, order['amount']) if order else available:.2f}"}


@route(r"app_api/user/withdrawal")
def withdraw(records, request):
    """Withdraws the amount to one of the user's cards: it comes off the commission (type "1": the bonus, 奖金) and is
    counted as withdrawing (提现中)."""
    amount = round(float(request.get("amount", default=0)), 2)
    find_by_id(records.seed("app_api/user/queryUserBankList"), (request.get("userBank") or {}).get("id"), "请选择提现银行卡")
    figures = wallet(records)
    field = "amountLottery" if str(request.get("type")) == "1" else "amountMyCommission"
    if not 0 < amount <= figures[field]:
        raise Failure("余额不足")
    figures[field] = round(figures[field] - amount, 2)
    figures["amountWithdrawing"] = round(figures.get("amountWithdrawing", 0) + amount, 2)
    return True


@route(r"app_api/user/payouts/queryuser")
def payout_list(records, request):
    """The user's withdrawals of the asked type (none: 0, the commission's; 1 the rewards'), paged."""
    kind = int(request.get("type", default=0))
    payouts = [one for one in records.seed(request.path)["userWithdrawsDTOList"] if one.get("type", 0) == kind]
    return {"userWithdrawsDTOList": page_of(payouts, request)["list"]}


# --- The profile and going live: real-name, live rooms and notices, the user's profile, payment password, uploads, VCR, gifts ---

REAL_NAME = "user_api/user/id/authentication/detail"  # the user's real-name record (null until one is sent)
LIVE_ROOMS = "user_api/user/live/room/queryLiveRoom"
PAYMENT_PASSWORD = "app_api/user/check/payment/password"  # {"paymentPassword": the seeded user's}


@route(r"user_api/user/id/authentication/(?:add|update)")
def real_name_save(records, request):
    """Keeps the request's real-name fields as the user's record (the stand-in has no review)."""
    record = records.seed(REAL_NAME) or {"id": records.new_id("R"), "sjUserId": login_user(records)["id"]}
    record.update({k: v for k, v in request.body.items() if k not in ("id", "sjUserId")})
    records.kept[REAL_NAME] = record
    return True


def own_room(records):
    """The room the user created, or None."""
    return records.kept.get("own live room")


@route(r"user_api/user/live/room/confirmLiveRoom")
def live_room_confirm(records, request):
    """Whether the user may go live (a real-name record is kept), with the room made for them."""
    return {"authentication": records.seed(REAL_NAME) is not None, "liveRoom": own_room(records)}


@route(r"user_api/user/live/room/addLiveRoom")
def live_room_add(records, request):
    """The user's room (made once, then reused), of the request's subject and category; it is live in the room list."""
    room = own_room(records)
    if room is None:
        number = records.new_id()
        room = records.kept["own live room"] = {"id": number, "roomId": f"room-{number}", "streamId": f"stream-{number}",
                                                "no": number, "sjUserId": login_user(records)["id"], "audiences": "0",
                                                "avatar": login_user(records).get("avatar", ""), "districtRank": 0}
    room.update(subject=request.get("subject", default=room.get("subject") or "我的直播间"),
                categoryName=request.get("categoryName", default=room.get("categoryName", "")))
    rooms = records.seed(LIVE_ROOMS)["data"]
    if room not in rooms:
        rooms.insert(0, room)
    return room


@route(r"user_api/user/live/room/downcast")
def live_room_downcast(records, request):
    """Ends the live of the user's room (the request's id): it leaves the room list, and stays the user's."""
    room, rooms = own_room(records), records.seed(LIVE_ROOMS)["data"]
    if room is None or str(request.get("id", default=room["id"])) != room["id"]:
        raise Failure("直播间不存在")
    if room in rooms:
        rooms.remove(room)
    return True


@route(r"user_api/user/live/room/queryLiveRoom")
def live_rooms(records, request):
    """The rooms that are live, the user's first while it is."""
    return page_of(records.seed(LIVE_ROOMS)["data"], request, "data")


@route(r"user_api/user/live/room/queryById")
def live_room(records, request):
    """The room of the asked roomId (or id), among those live and the user's."""
    rooms = records.seed(LIVE_ROOMS)["data"] + [own_room(records) or {}]
    room_id = str(request.get("roomId", default=""))
    room = next((room for room in rooms if room_id in (room.get("roomId"), room.get("id"))), None)
    if room is None:
        raise Failure("直播间不存在")
    return room


@route(r"user_api/user/live/notice/addLiveNotice")
def live_notice_add(records, request):
    """Keeps the request's live notice (subject, cover, video, times) as the user's; answers it."""
    notice = dict(request.body, id=records.new_id("N"), sjUserId=login_user(records)["id"])
    records.kept.setdefault("live notices", []).insert(0, notice)
    return notice


@route(r"live_show/set_status")
def live_set_status(records, request):
    """Sets the mic and camera of the request's target in the room's attendee states (get_stateful_list)."""
    states = records.seed("live_show/get_stateful_list")
    target = int(request.get("target_uid", default=0))
    attendee = next((a for a in states["attendeeList"] if a["uid"] == target), None)
    if attendee is None:
        attendee = {"uid": target, "nickName": request.get("nick_name", default=""), "avatar": "", "role": 1}
        states["attendeeList"].append(attendee)
    attendee.update(mic=int(request.get("mic", default=0)), camera=int(request.get("camera", default=0)))
    states["gbPersonalStateSeq"] += 1
    return {}


@route(r"app_api/user/(?:getUser|updateUser)")
def user_profile(records, request):
    """The user (getUser); updateUser changes their nickname and avatar. The login answers the same user."""
    user = login_user(records)
    if request.get("userId") not in (None, user["id"]):
        raise Failure("用户不存在")
    for field in ("nickname", "avatar"):
        if request.path.endswith("updateUser") and request.get(field) is not None:
            user[field] = str(request.get(field))
    return user


@route(r"user_api/user/bind/mobile")
def user_bind_mobile(records, request):
    """Binds the request's mobile to the user; answers the login with that user."""
    login_user(records).update(mobile=str(request.get("mobile")), mobileBinded=True)
    return records.seed("user_api/user/login/mobile")


@route(r"app_api/user/createScanReferrer")
def user_referrer(records, request):
    """The user's referrer becomes the one of the scanned invite code (我拓的会员's referrer row)."""
    code = str(request.get("inviteCode", default=""))
    if not code or code == login_user(records).get("inviteCode"):
        raise Failure("邀请码无效")
    records.seed("app_api/user/getMembers")["references"] = {"headImg": "", "name": code, "phone": "",
                                                            "time": time.strftime("%Y-%m-%d")}
    return True


@route(r"app_api/user/getMembers")
def member_list(records, request):
    """The user's referrer and a page of the members they brought in of the asked type (0 会员, 1 垫商)."""
    kept = records.seed(request.path)
    members = [one for one in kept["lower"]["data"] if one.get("type", 0) == int(request.get("type", default=0))]
    return dict(kept, lower={"total": len(members), "data": page_of(members, request)["list"]})


def payment_password(records):
    """The user's payment password, or None."""
    return records.seed(PAYMENT_PASSWORD).get("paymentPassword")


@route(r"app_api/user/(?:add|update)/payment/password")
def payment_password_set(records, request):
    password = str(request.get("paymentPassword", default=""))
    if not re.fullmatch(r"\d{6}", password):
        raise Failure("请输入6位数字支付密码")
    records.seed(PAYMENT_PASSWORD)["paymentPassword"] = password
    return True


@route(r"app_api/user/get/payment/password/status")
def payment_password_status(records, request):
    return payment_password(records) is not None


@route(r"app_api/user/check/payment/password")
def payment_password_check(records, request):
    if str(request.get("paymentPassword")) != payment_password(records):
        raise Failure("支付密码错误")
    return True


@route(r"app_api/upload/(image|video|cover|uploadAvatar)")
def upload(records, request):
    """Keeps the uploaded file (the multipart body's file part); answers the URL the stand-in serves it at."""
    boundary = request.raw.split(b"\r\n", 1)[0]
    part = next((p for p in request.raw.split(boundary) if b'filename="' in p.split(b"\r\n\r\n", 1)[0]), None)
    if part is None:
        raise Failure("请选择文件")
    head, content = part.split(b"\r\n\r\n", 1)
    name = re.search(rb'filename="([^"]*)"', head).group(1).decode("utf-8", "replace")
    path = f"/files/upload/{records.new_id()}/{os.path.basename(name) or request.match.group(1)}"
    records.files[path] = content[:-2] if content.endswith(b"\r\n") else content
    return f"http://{request.host}{path}"


@route(r"app_api/app/user/vcr/applyVcr")
def vcr_apply(records, request):
    """Applies for the VCR of the request's vcrId: a locked one of the user's is unlocked, another one is added."""
    vcrs = records.seed("app_api/app/user/vcr/getUserVcrList")
    vcr_id = str(request.get("vcrId", default=""))
    if not vcr_id:
        raise Failure("VCR不存在")
    vcr = next((v for v in vcrs if v["vcrAddEntity"]["id"] == vcr_id), None)
    if vcr is None:
        vcrs.insert(0, {"vcrAddEntity": {"id": vcr_id, "starPicUrl": ""}})
    (vcr or vcrs[0])["locked"] = False
    return True


@route(r"app_api/live/give/gift")
def gift_give(records, request):
    """Gives num of the gift to the room's anchor: their price comes off the balance and the gift is in the gift log."""
    gift = find_by_id(records.seed("app_api/live/queryAppGiftGoods")["data"], request.get("giftId"), "礼物不存在")
    number = int(request.get("num", default=1))
    take_balance(records, gift["price"] * number)
    log = live_income(records)
    log["list"].insert(0, {"nickname": login_user(records).get("nickname", ""), "remark": f"赠送 {gift['name']}×{number}",
                           "amount": "%.2f" % (gift["price"] * number), "createTime": time.strftime("%Y-%m-%d %H:%M:%S")})
    log["total"] = len(log["list"])
    return number


STARTED = time.strftime("%Y-%m")  # the month in which the stand-in started


def live_income(records):
    """The live income records (gifts, and likes of type 13): the data file's lie in the month in which the stand-in
    started, on their own day and time."""
    path = "app_api/user/deposit/log/queryUserDepositLogByGiveGitList"
    if path not in records.kept:
        for one in records.seed(path)["list"]:
            one["createTime"] = STARTED + one["createTime"][7:]
    return records.seed(path)


def income_of(records, request):
    """The live income records of the asked month (createTime, yyyy-MM)."""
    month = str(request.get("createTime", default=""))
    return [one for one in live_income(records)["list"] if one["createTime"].startswith(month)]


@route(r"app_api/user/deposit/log/queryUserDepositLogByGiveGitList")
def gift_log(records, request):
    """A page of the live income of the asked month: the likes' for type 13, else the gifts'."""
    kind = int(request.get("type", default=0))
    return page_of([one for one in income_of(records, request) if one.get("type", 0) == kind], request)


@route(r"app_api/user/deposit/log/queryLiveIncome")
def live_income_sums(records, request):
    """The sums of the asked month's live income: the gifts', the likes' (type 13) and both."""
    gifts, likes = [sum(float(one["amount"]) for one in income_of(records, request) if one.get("type", 0) == kind)
                    for kind in (0, 13)]
    return {"giftAmount": "%.2f" % gifts, "likeAmount": "%.2f" % likes, "totalAmount": "%.2f" % (gifts + likes)}


@route(r"app_api/app/user/order/createPlatformRecharge")
def platform_recharge(records, request):
    """A recharge of the platform's red envelope of the request's SKU: an unpaid order of its price that, once paid,
    adds the red envelope to the balance; answers its number."""
    skus = records.seed("app_api/app/goods/detail/goodsPlatform") + records.seed("app_api/app/goods/detail/lottery/goodsPlatform")
    sku_id = str(request.get("skuId", default=""))
    sku = next((s for s in skus if sku_id in (s.get("id"), s.get("skuId"))), None)
    if sku is None:
        raise Failure("商品不存在")
    amount = round(float(sku["price"]) * int(request.get("quantity", default=1)), 2)
    number = records.new_id("R")
    figures = wallet(records)
    records.payable[number] = {"amount": amount, "paid": lambda: figures.update(
        amountRedEnvelop=round(figures["amountRedEnvelop"] + amount, 2))}
    return number


# --- The mall: goods by id, the carts, and the mall's orders ---

# The goods lists the screens open a goods' detail from (the mall, a store, the home, search, cushion merchants, shares).
MALL_GOODS_LISTS = (
    "goods_api/goods/list/page",
    "app_api/app/home/data",
    "app_api/app/home/query",
    "app_api/app/pad/get/pad/goods",
    "goods_api/pad/goods/getGoodsByShare",
    "app_api/share/recommendation",
    "app_api/share/appStoreOrGoods",
)
MALL_DETAIL = "goods_api/ent/goods/detail/get/vo"
MALL_CARTS = ("app_api/app/user/cart/get/current/0", "app_api/app/user/cart/get/current/1")  # 0 线上, 1 线下
MALL_ORDERS = ("app_api/app/user/order/queryOrderOnline", "app_api/app/user/order/queryOrderOffline")
# The statuses each tab of an order list shows, by the tab's index (None: all); and a paid order's status
MALL_TABS = ([None, {0}, {1, 2}, {3}, {4, 5}, {7, 8, 10}], [None, {0}, {1, 2}, {5}, {7, 10}])
MALL_PAID = ((2, "待发货"), (2, "待使用"))  # a paid online or offline order


def items_in(node, is_item):
    """Each dict in the data, depth first, that is_item takes for an item; an item's own fields aren't searched."""
    if isinstance(node, dict):
        if is_item(node):
            yield node
            return
        node = list(node.values())
    if isinstance(node, list):
        for child in node:
            yield from items_in(child, is_item)


def listed_goods(records):
    """Each goods the goods lists show, once (its first listing), as a copy with its id under "id"."""
    seen = set()
    for path in MALL_GOODS_LISTS:
        for goods in items_in(records.seed(path), lambda node: "goodsName" in node):
            goods_id = str(goods.get("id") or goods.get("goodsId"))
            if goods_id not in seen:
                seen.add(goods_id)
                yield dict(goods, id=goods_id)


def find_goods(records, goods_id):
    """The goods of this id as the goods lists show it (a copy, its id under "id"), or None."""
    return next((goods for goods in listed_goods(records) if goods["id"] == str(goods_id)), None)


def mall_goods_detail(records, goods):
    """A goods' detail: the detail file's SKUs, specs and store as the template, filled with the goods' own fields."""
    detail = copy.deepcopy(records.seed(MALL_DETAIL))
    price = float(goods.get("price") or 0)
    money = lambda value: "%.2f" % float(value or 0)
    detail.update(
        id=goods["id"], goodsName=goods["goodsName"], price=money(price),
        originalPrice=money(goods.get("originalPrice") or price), subTitle="", caption="", content="",
        thumb=goods.get("thumb") or goods.get("resource") or "", sliders=goods.get("sliders") or [],
        sales=str(goods.get("sales", 0)), redEnvelop=money(goods.get("redPacket") or goods.get("redEnvelop")))
    for field in ("goodsType", "actionType", "sjBusinessId", "sjBusinessMobile", "storeId", "storeName"):
        if goods.get(field) not in (None, ""):
            detail[field] = goods[field]
    own = goods.get("skus")
    sku_id = goods.get("skuId") or goods.get("goodsSkuId")
    if own:  # a goods listed with its own specs and SKUs keeps them
        detail.update(specificationItems=goods["specificationItems"], skus=copy.deepcopy(own))
    elif sku_id:  # a goods listed with its one SKU keeps it
        values = json.loads(goods.get("specificationValues") or "[]") or [{"id": "1", "value": "默认"}]
        detail["specificationItems"] = json.dumps([{"name": "规格", "entries": values}], ensure_ascii=False)
        detail["skus"] = [dict(detail["skus"][0], id=sku_id, name=" ".join(v["value"] for v in values),
                               specificationValues=json.dumps(values, ensure_ascii=False))]
    for sku in detail["skus"]:
        sku.update(price=float(sku["price"]) if own else price, sjGoodsId=goods["id"], thumb=detail["thumb"])
    return detail


def mall_line(records, goods_id, sku_id, quantity):
    """A cart or order line of the goods and SKU a request names (from the goods' detail, else from a cart line)."""
    goods = find_goods(records, goods_id)
    if goods is None:
        for cart in map(records.seed, MALL_CARTS):
            for group in cart["group"]:
                for item in group["items"]:
                    if item["goodsId"] == str(goods_id) and item["skuId"] == str(sku_id):
                        return dict(item, quantity=int(quantity), storeId=group["store"]["id"],
                                    storeName=group["store"]["name"], sjBusinessId=group["store"].get("sjBusinessId", ""),
                                    sjBusinessMobile=group["store"].get("sjBusinessMobile", ""), specifications="")
        raise Failure("商品不存在")
    detail = mall_goods_detail(records, goods)
    sku = next((sku for sku in detail["skus"] if sku["id"] == str(sku_id)), None)
    if sku is None:
        raise Failure("商品规格不存在")
    line = {field: detail[field] for field in ("goodsName", "thumb", "goodsType", "actionType", "storeId", "storeName",
                                               "sjBusinessId", "sjBusinessMobile")}
    line.update(goodsId=detail["id"], skuId=sku["id"], skuName=sku["name"], specifications=sku["specificationValues"],
                price=sku["price"], stock=sku["stock"], quantity=int(quantity), redEnvelop=float(detail["redEnvelop"]))
    return line


@route(r"goods_api/ent/goods/detail/get/vo")
def mall_goods(records, request):
    """The detail of the goods the request names; a goods the lists don't hold is an error."""
    goods = find_goods(records, request.get("goodsId", "id"))
    if goods is None:
        raise Failure("商品不存在")
    return mall_goods_detail(records, goods)


def category_and_below(records, category_id):
    """The ids of this category and of those under it (a top category's childrenlist holds every grade below it,
    each after its parent)."""
    ids = {str(category_id)}
    for top in records.seed("goods_api/goods/category/tree"):
        for category in [top] + top.get("childrenlist", []):
            if category["parentId"] in ids:
                ids.add(category["id"])
    return ids


@route(r"goods_api/goods/list/page")
def mall_goods_list(records, request):
    """A page of the mall's goods of the asked category (with those under it; "0" or none: all), type (actionType;
    none or -1: all) and store (storeId)."""
    category, kind, store = request.get("categoryId"), request.get("actionType"), request.get("storeId")
    categories = None if category in (None, "0") else category_and_below(records, category)
    shown = [goods for goods in records.seed(request.path)["dataList"]
             if (categories is None or goods.get("categoryId") in categories)
             and kind in (None, -1, goods["actionType"]) and store in (None, goods["storeId"])]
    return page_of(shown, request, "dataList")


@route(r"app_api/app/pad/get/pad/goods")
def pad_goods(records, request):
    """A page of the cushion merchants' goods of the asked grade (padId) and category (padCategoryId, or the category
    its explains names); for an entered price, those of the category that it pays for."""
    category = request.get("padCategoryId") or next((one["id"] for one in records.seed(request.path + "/category")
                                                     if one["explains"] == request.get("explains")), None)
    price = float(request.get("price", default=math.inf))
    shown = [goods for goods in records.seed(request.path)["list"] if goods["padCategoryId"] == category
             and request.get("padId") in (None, goods["padId"]) and goods["price"] <= price]
    return page_of(shown, request)


WAREHOUSE_STATES = {1: "进行中", 2: "已完成", 3: "售后"}  # the cloud warehouse's tabs, by the status they send


@route(r"app_api/app/activity/warehouse")
def warehouse_orders(records, request):
    """A page of the cloud warehouse's orders in the asked state (status 1 进行中, 2 已完成, 3 售后)."""
    state = WAREHOUSE_STATES.get(int(request.get("status", default=1)))
    return page_of([order for order in records.seed(request.path) if order["statusName"] == state], request)["list"]


@route(r"app_api/app/activity/list")
def super_power_goods(records, request):
    """A page of the super power goods of the asked type (3 超免送, 2 超划算)."""
    name = {2: "超划算", 3: "超免送"}.get(int(request.get("type", default=3)))
    return page_of([goods for goods in records.seed(request.path) if goods["typeName"] == name], request)["list"]


@route(r"app_api/app/home/query")
def search_goods(records, request):
    """A page of the goods whose name holds the asked word (queryName; the live room's goods search sends queryStr),
    as the search's rows read them."""
    word = str(request.get("queryName", "queryStr", default="")).strip()
    return page_of([{
        "id": goods["id"], "goodsId": goods["id"], "txtName": goods["goodsName"], "goodsName": goods["goodsName"],
        "resource": goods.get("thumb") or goods.get("resource") or "", "price": "%.2f" % float(goods.get("price") or 0),
        "redEnvelopeStr": goods.get("redEnvelopeStr", ""), "actionType": int(goods.get("actionType") or 0),
        "sales": int(goods.get("sales") or 0), "paddleVolume": int(goods.get("cushionNumber") or goods.get("paddleVolume") or 0),
        "storeId": str(goods.get("storeId", "")), "sjBusinessId": goods.get("sjBusinessId", ""),
        "sjBusinessMobile": goods.get("sjBusinessMobile", ""), "type": 1}
        for goods in listed_goods(records) if word in goods["goodsName"]], request, "data")


@route(r"app_api/app/group/buy/pinTuan/list")
def group_buy_groups(records, request):
    """The groups open for the asked SKU (skuId); a SKU that no group-buy goods or group names is an error."""
    sku_id = str(request.get("skuId", default=""))
    groups = [group for group in records.seed(request.path) if group["skuId"] == sku_id]
    if not groups and all(goods["skuId"] != sku_id for goods in records.seed("app_api/app/group/buy/list")):
        raise Failure("商品规格不存在")
    return groups


@route(r"app_api/app/(?:user/cart/add|ent/cart/add/cross)")
def mall_add_to_cart(records, request):
    """Adds the goods' SKU to the cart of its kind: a new line (under its store) or more of the line already there."""
    line = mall_line(records, request.get("goodsId"), request.get("skuId"), request.get("quantity", default=1))
    cart = records.seed(MALL_CARTS[1 if line["goodsType"] == 1 else 0])
    same = [item for group in cart["group"] for item in group["items"]
            if (item["goodsId"], item["skuId"]) == (line["goodsId"], line["skuId"])]
    if same:
        same[0]["quantity"] += line["quantity"]
        return True
    group = next((group for group in cart["group"] if group["store"]["id"] == line["storeId"]), None)
    if group is None:
        group = {"store": {"id": line["storeId"], "name": line["storeName"], "sjBusinessId": line["sjBusinessId"],
                           "sjBusinessMobile": line["sjBusinessMobile"]}, "items": []}
        cart["group"].insert(0, group)
    group["items"].insert(0, {
        "id": records.new_id("CI"), "cartId": cart["cart"]["id"], "goodsId": line["goodsId"], "skuId": line["skuId"],
        "sjUserId": "", "goodsName": line["goodsName"], "thumb": line["thumb"], "skuName": line["skuName"],
        "quantity": line["quantity"], "price": line["price"], "redEnvelop": line["redEnvelop"],
        "goodsType": line["goodsType"], "actionType": line["actionType"], "status": 0, "stock": line["stock"]})
    cart["cartItemSize"] = sum(len(group["items"]) for group in cart["group"])
    return True


def mall_cart_item(records, item_id):
    """The kept cart, store group and line of a cart line's id; an unknown line is an error."""
    for cart in map(records.seed, MALL_CARTS):
        for group in cart["group"]:
            for item in group["items"]:
                if item["id"] == str(item_id):
                    return cart, group, item
    raise Failure("购物车商品不存在")


@route(r"app_api/app/user/cart/update")
def mall_update_cart(records, request):
    """Sets a cart line's count (a count below 1 takes the line out)."""
    cart, group, item = mall_cart_item(records, request.get("id"))
    item["quantity"] = int(request.get("quantity", default=0))
    if item["quantity"] < 1:
        group["items"].remove(item)
        cart["group"] = [group for group in cart["group"] if group["items"]]
        cart["cartItemSize"] = sum(len(group["items"]) for group in cart["group"])
    return True


@route(r"app_api/app/ent/cart/update/sku")
def mall_change_cart_sku(records, request):
    """Gives a cart line the SKU (its name and price) and the count chosen in the spec picker."""
    item = mall_cart_item(records, request.get("id"))[2]
    line = mall_line(records, item["goodsId"], request.get("skuId"), request.get("quantity", default=item["quantity"]))
    item.update({field: line[field] for field in ("skuId", "skuName", "price", "stock", "quantity")})
    return True


@route(r"app_api/app/ent/cart/delete/car/all")
def mall_clear_cart(records, request):
    """Empties the kept cart of that id."""
    for cart in records.kept.values():
        if isinstance(cart, dict) and isinstance(cart.get("cart"), dict) and cart["cart"].get("id") == request.get("id"):
            cart.update(group=[], cartItemSize=0)
            return True
    raise Failure("购物车不存在")


@route(r"app_api/app/(?:ent/cart/checkout/cross|user/order/checkout)")
def mall_checkout(records, request):
    """What the lines of a coming order cost: the goods and SKUs the request names, times their counts."""
    lines = [mall_line(records, item.get("goodsId"), item.get("skuId"), item.get("quantity") or 1)
             for item in request.get("cartItems", default=[])]
    price = round(sum(line["price"] * line["quantity"] for line in lines), 2)
    stores = dict((line["storeId"], 1 if line["goodsType"] == 1 else 0) for line in lines)
    return {"amount": "%.2f" % price, "freight": 0.0, "totalPiece": sum(line["quantity"] for line in lines),
            "price": price, "amountPayable": price,
            "list": [{"store": {"id": store, "storeType": kind}} for store, kind in stores.items()]}


def mall_orders(records, offline=False):
    """The kept list of the mall's online (商城订单) or offline orders."""
    return kept_orders(records, MALL_ORDERS[offline], "list", MALL_PAID[offline])


def mall_add_order(records, lines, store, amount=None, offline=False, kind=0, shipping=None):
    """Adds an unpaid (待付款) order of these lines to the mall's order list of its kind; answers the order."""
    number = records.new_id("M")
    if amount is None:
        amount = round(sum(line["price"] * line["quantity"] for line in lines), 2)
    order = {
        "orderId": number, "outTradeNo": number, "amount": float(amount), "createTime": time.strftime("%Y-%m-%d %H:%M:%S"),
        "quantity": sum(line["quantity"] for line in lines), "storeId": store.get("storeId", ""),
        "storeName": store.get("storeName", ""), "sjBusinessId": store.get("sjBusinessId", ""),
        "sjBusinessMobile": store.get("sjBusinessMobile", ""), "status": 0, "statusName": "待付款", "type": kind,
        "goodsType": 1 if offline else (lines[0]["goodsType"] if lines else 0), "shipping": shipping or {},
        "itmes": [{field: line[field] for field in ("goodsId", "skuId", "goodsName", "skuName", "specifications",
                                                    "price", "quantity", "thumb")} for line in lines]}
    orders = mall_orders(records, offline)
    orders["list"].insert(0, order)
    orders["total"] = len(orders["list"])
    payable_order(records, order, MALL_PAID[offline])
    return order


@route(r"app_api/app/(?:ent/order/create|user/order/createOrderCushionMerchant|pad/order/create)")
def mall_create_order(records, request):
    """Creates the order of the goods and SKUs the request names (one-click buy, the cart's checkout, a cushion
    merchant's order): unpaid, in 商城订单; answers its number."""
    orders = request.get("orderList", default=[])
    lines = [mall_line(records, item.get("goodsId"), item.get("skuId"), item.get("quantity") or 1)
             for order in orders for item in order.get("orderItems", [])]
    if not lines:
        raise Failure("请选择商品")
    offline = all(line["goodsType"] == 1 for line in lines)
    return mall_add_order(records, lines, lines[0], offline=offline, kind=int(request.get("type", default=0)),
                          shipping=orders[0].get("shipping"))["orderId"]


@route(r"app_api/app/user/order/createOrder")
def mall_create_team_order(records, request):
    """A cushion merchant team's order (开团, 参团) of the goods and amount the request names; answers its number and amount."""
    sub = (request.get("orders", default=[]) or [{}])[0]
    goods = [find_goods(records, item.get("goodsId")) for item in sub.get("orderItems", [])]
    lines = [mall_line(records, one["id"], mall_goods_detail(records, one)["skus"][0]["id"], 1) for one in goods if one]
    order = mall_add_order(records, lines, lines[0] if lines else {"storeId": sub.get("storeId", "")},
                           amount=float(sub.get("amount") or 0))
    return {"orderNo": order["orderId"], "amount": "%.2f" % order["amount"]}


@route(r"app_api/app/user/order/create")
def mall_create_store_bill(records, request):
    """A bill paid at a store (门店买单): an unpaid offline order of the amount entered; answers its number."""
    amount = float(request.get("amount", default=0))
    if amount <= 0:
        raise Failure("输入金额错误")
    store = {"storeId": request.get("storeId", default=""), "storeName": request.get("storeName", default=""),
             "sjBusinessId": request.get("sjBusinessId", default=""),
             "sjBusinessMobile": request.get("sjBusinessMobile", default="")}
    return mall_add_order(records, [], store, amount=amount, offline=True, kind=20)["orderId"]


@route(r"app_api/app/user/order/(queryOrderOnline|queryOrderOffline)")
def mall_order_list(records, request):
    """The mall's online or offline orders of the asked tab (its index is sent as status), newest first, paged."""
    offline = request.match.group(1) == "queryOrderOffline"
    tabs = MALL_TABS[offline]
    tab = int(request.get("status", default=0))
    wanted = tabs[tab] if 0 <= tab < len(tabs) else None
    shown = [order for order in mall_orders(records, offline)["list"] if wanted is None or order["status"] in wanted]
    return page_of(shown, request)


def mall_find_order(records, order_id):
    """The kept online or offline mall order of this id, or None."""
    return next((order for offline in (False, True) for order in mall_orders(records, offline)["list"]
                 if order["orderId"] == order_id), None)


@route(r"app_api/app/user/order/query/orderInfo/([^/]+)")
def mall_order_info(records, request):
    """An online order's detail: its data file's, if it has one, else built from the order, in the order's state."""
    order = mall_find_order(records, request.match.group(1))
    if order is None:
        raise Failure("订单不存在")
    if "shipping" not in order:
        return dict(records.seed(request.path), status=order["status"], statusName=order["statusName"])
    shipping = order["shipping"]
    return {"orderNo": order["orderId"], "status": order["status"], "statusName": order["statusName"],
            "storeId": order["storeId"], "storeName": order["storeName"], "mobile": order["sjBusinessMobile"],
            "amountPayable": order["amount"], "createTime": order["createTime"],
            "paymentMethod": "" if order["status"] == 0 else "红包余额支付",
            "consignee": shipping.get("consignee", ""), "userMobile": shipping.get("mobile", ""),
            "address": shipping.get("area", "") + shipping.get("address", ""),
            "goodsInfo": [{field: item[field] for field in ("goodsId", "skuId", "goodsName", "skuName", "thumb", "price",
                                                            "quantity")} for item in order["itmes"]]}


@route(r"app_api/app/user/order/confirm/receipt")
def mall_confirm_receipt(records, request):
    """Confirms the receipt of a mall order: it is completed (已完成)."""
    order = mall_find_order(records, str(request.get("id", "orderId")))
    if order is None:
        raise Failure("订单不存在")
    order.update(status=5, statusName="已完成")
    return True


@route(r"app_api/app/user/order/order/delete/([^/]+)")
def delete_order(records, request):
    """Removes the order of that id from whichever kept order list holds it (mall, hotel, ...)."""
    order_id = request.match.group(1)
    for record in records.kept.values():
        for orders in (record.values() if isinstance(record, dict) else [record]):
            if isinstance(orders, list):
                for order in orders:
                    if isinstance(order, dict) and order.get("orderId") == order_id:
                        orders.remove(order)
                        if isinstance(record, dict) and isinstance(record.get("total"), int):
                            record["total"] -= 1
                        records.payable.pop(order_id, None)
                        return True
    raise Failure("订单不存在")


# --- Stores: by id (a hotel and a restaurant are stores too), the store search, a store's packs, shares ---

# The files that show stores; a store's record is the fields of every one that shows it, the earlier ones' first.
STORE_LISTS = ("app_api/app/store/queryStoreDetail", "app_api/app/home/store/list/item/dto/page", "app_api/share/nearbyStore",
               "goods_api/hotel/index/getQueryIndex", "app_api/app/store/getHotelStoreIndex",
               "goods_api/food/index/getQueryIndex", "app_api/app/store/getFoodStoreIndex", "app_api/app/home/queryHomeStore")
STORE_FIELDS = ("sjBusinessId", "sjBusinessMobile", "address", "id", "introduction", "inviteCode", "lat", "lng", "logo",
                "memo", "name")  # and mobile, storeType: as StoreDetail (and a hotel's top) reads them
PACKS = "goods_api/goods/queryEntertainmentConsumptionPacksGoods"


def listed_stores(records):
    """Each store the store lists show, by id, with its name under "name"."""
    stores = {}
    for path in STORE_LISTS:
        for node in items_in(records.seed(path), lambda node: ("name" in node or "storeName" in node)
                             and ("id" in node or "storeId" in node)):
            store = stores.setdefault(str(node.get("storeId") or node["id"]), {})
            for field, value in node.items():
                store.setdefault(field, value)
    for store_id, store in stores.items():
        store.update(id=store_id, name=store.get("name") or store["storeName"])
    return stores


def find_store(records, store_id):
    """The store of this id, or Failure."""
    store = listed_stores(records).get(str(store_id))
    if store is None:
        raise Failure("店铺不存在")
    return store


def store_detail(store):
    """A store as StoreDetail reads it."""
    return {field: str(store.get(field) or "") for field in STORE_FIELDS} | {
        "mobile": store.get("mobile") or store.get("sjBusinessMobile", ""), "storeType": int(store.get("storeType") or 0)}


@route(r"app_api/app/store/queryStore(?:Detail)?")
def store_page(records, request):
    """The asked store's detail (id)."""
    return store_detail(find_store(records, request.get("id", "storeId")))


@route(r"app_api/app/home/queryHomeStore")
def search_stores(records, request):
    """A page of the stores whose name or goods hold the asked word (queryName), nearest to the request's lat/lng
    first (those without coordinates last), each with its goods."""
    word = str(request.get("queryName", default="")).strip()
    goods = list(listed_goods(records))
    found = []
    for distance, store in by_distance(listed_stores(records).values(), request.get("lat"), request.get("lng")):
        own = store.get("list", []) + [{"id": one["id"], "name": one["goodsName"], "resource": one.get("thumb") or
                                        one.get("resource") or ""} for one in goods if str(one.get("storeId")) == store["id"]]
        if word not in store["name"] and all(word not in one["name"] for one in own):
            continue
        found.append({
            "id": store["id"], "storeName": store["name"], "logo": store.get("logo", ""),
            "sales": int(store.get("sales") or 0), "distance": round(distance or 0, 1),
            "storeType": int(store.get("storeType") or 0), "sjBusinessId": store.get("sjBusinessId", ""),
            "sjBusinessMobile": store.get("sjBusinessMobile", ""), "list": own})
    return page_of(found, request, "data")


@route(PACKS)
def store_packs(records, request):
    """The consumption packs of the asked store (id or storeId)."""
    store = find_store(records, request.get("storeId", "id"))
    return [pack for pack in records.seed(PACKS) if pack["storeId"] == store["id"]]


@route(r"app_api/share/appStoreOrGoods")
def shared_store_or_goods(records, request):
    """The shared goods (type 1) or store (another type) of the asked unifiedId, as the must-try page reads it."""
    unified = request.get("unifiedId")
    if str(request.get("type")) != "1":
        store = find_store(records, unified)
        return dict(store, storeId=store["id"])
    goods = find_goods(records, unified)
    if goods is None:
        raise Failure("商品不存在")
    price = float(goods.get("price") or 0)
    return dict(goods, goodsId=goods["id"], resource=goods.get("resource") or goods.get("thumb") or "", price=price,
                orPrice=float(goods.get("orPrice") or goods.get("originalPrice") or price))


# --- The home's ad banners, and the cart of the ticket zone (门票专区) they lead to ---

@route(r"app_api/app/ad/slideshow")
def slideshow(records, request):
    """The ads of a banner slot (positionName APP线上特色 / APP线下特色), one for each target the records hold:
    the first mall goods (adType 2), its store's home (4) and the show's ticket zone (6), each with a placeholder."""
    goods = records.seed(MALL_GOODS_LISTS[0])["dataList"][0]
    show = records.seed("goods_api/entertainment/receivePageV2")
    place = {"storeId": goods["storeId"], "businessId": goods.get("sjBusinessId", ""), "businessMobile": goods["sjBusinessMobile"]}
    ads = [dict(place, adType=2, targetId=goods["id"]), dict(place, adType=4, targetId=goods["storeId"]),
           dict(place, adType=6, targetId=goods["id"], entGoodsEtId=show["id"], entGoodsSjBusinessMobile=goods["sjBusinessMobile"])]
    return [dict(ad, id="%s%d" % (request.get("positionName", default=""), ad["adType"]),
                 imgPic="http://%s/files/ads/ad%d.png" % (request.host, ad["adType"])) for ad in ads]


@route(r"app_api/(?:app/home/store/list/item/dto/page|share/nearbyStore)")
def shops_nearby(records, request):
    """A page of the shops (the home's, or the nearby ones) from the point (lat, lng), the nearest first, each at its
    distance in metres from its coordinates."""
    kept = records.seed(request.path)
    key = "data" if "data" in kept else "list"
    shops = [dict(shop, distance=str(round(away))) for away, shop in
             by_distance(kept[key], request.get("lat"), request.get("lng"))]
    return page_of(shops, request, key)


@route(r"app_api/app/ent/cart/get/current/cross")
def ticket_grade_cart(records, request):
    """The ticket zone's cart: the show's goods in the chosen grade, as many as asked (no grade or none: empty)."""
    grade = next((grade for grade in records.seed("app_api/app/ent/ticket/types2")
                  if grade["id"] == request.get("selectedTicketId")), None)
    quantity = int(request.get("quantity", default=0))
    if grade is None or quantity < 1:
        return {"cartItemSize": 0, "group": []}
    goods = records.seed("app_api/app/ent/goods/subject/list/vos")["list"][0]
    item = {"thumb": goods["thumb"], "goodsName": goods["goodsName"], "specificationStr": grade["title"],
            "price": goods["price"], "quantity": quantity, "storeId": goods["storeId"], "storeName": goods["storeName"]}
    return {"cartItemSize": 1, "group": [{"store": {"id": goods["storeId"], "name": goods["storeName"]}, "items": [item]}]}


# --- Local services: the food cart and food orders, hotel orders, ticket orders ---

FOOD_STORE = "app_api/app/store/getFoodStoreIndex"  # the restaurant's page; its cartData is that restaurant's food cart
FOOD_CARTS = "food carts"  # the food carts kept for the run, one a restaurant, by its id
FOOD_ORDERS = "app_api/app/user/order/queryFoodOrder"
FOOD_TABLE_FEE = "app_api/app/user/order/confirmFoodOrder"  # the fee per diner the confirm screen shows
HOTEL_LIST = "goods_api/hotel/index/getQueryIndex"  # the hotels, by storeId
HOTEL_STORE = "app_api/app/store/getHotelStoreIndex"  # a hotel's page: the hotel and its rooms
HOTEL_ROOMS = (HOTEL_STORE, "goods_api/hotel/index/queryByGoodsId")
HOTEL_ORDERS = "app_api/app/user/order/queryHotelOrder"
TICKET_ORDERS = "app_api/app/ent/order/queryEntOrders"


# --- food ---

FOOD_PAID = (1, "待使用")
FOOD_LIST = "goods_api/food/index/getQueryIndex"  # the food shops, each with its coordinates (lat, lng)


@route(r"goods_api/food/index/getQueryIndex")
def food_list(records, request):
    """The food home's list from the point (lat, lng), the nearest first, paged: the shops (actionType 5) whose name or
    dishes hold the asked word (queryName), with those dishes (all of them where the name holds it), or the dishes of
    that type whose name holds it, at their shop's distance."""
    word, kind = str(request.get("queryName", default="")), int(request.get("actionType", default=5))
    dishes = [dish for group in records.seed(FOOD_STORE)["details"] for dish in group["list"]]
    shown = []
    for away, shop in by_distance(records.seed(FOOD_LIST)["list"], request.get("lat"), request.get("lng")):
        where = {"distance": str(round(away)), "address": shop["address"]}
        own = [{field: dish[field] for field in ("actionName", "actionType", "goodsName", "price", "redEnvelope", "resource",
                                                 "storeId", "sjBusinessId", "sjBusinessMobile")} | where
               | {"goodsID": dish["id"], "dailySalesAmount": dish["dailySales"], "paddleVolume": str(dish["paddleVolume"])}
               for dish in dishes if dish["storeId"] == shop["storeId"]]
        named = [dish for dish in own if word in dish["goodsName"]]
        if kind != 5:
            shown += [dish for dish in named if dish["actionType"] == kind]
        elif word in shop["storeName"] or named:
            shown.append(dict(shop, goodsTypeList=own if word in shop["storeName"] else named, distance=where["distance"],
                              getDistanceStr="%.0fm" % away if away < 1000 else "%.1fkm" % (away / 1000)))
    return page_of(shown, request)


def food_restaurant(records, store_id):
    """The restaurant of this id that a list shows (the food list's, or a store of storeType 3), or Failure."""
    store = find_store(records, store_id)
    if int(store.get("storeType") or 0) != 3 and all(shop["storeId"] != store["id"] for shop in records.seed(FOOD_LIST)["list"]):
        raise Failure("店铺不存在")
    return store


def food_owner(records, goods):
    """The id of the restaurant whose goods these are (goods without a storeId are the data file's restaurant's)."""
    return goods.get("storeId", records.seed(FOOD_STORE)["top"]["id"])


def food_carts(records):
    """The food carts, by their restaurant's id (the API's cart is a store's); the data file's is its restaurant's."""
    page = records.seed(FOOD_STORE)
    return records.kept.setdefault(FOOD_CARTS, {page["top"]["id"]: page["cartData"]})


def food_cart(records, store_id):
    """The food cart of the restaurant of this id (a new one is empty)."""
    return food_carts(records).setdefault(store_id, food_count({"id": "cart-" + store_id, "goodsList": []}))


def food_cart_by_id(records, cart_id):
    """(its restaurant's id, the cart) of the food cart of this id, or Failure."""
    for store_id, cart in food_carts(records).items():
        if cart["id"] == str(cart_id):
            return store_id, cart
    raise Failure("购物车不存在")


def food_goods(records, goods_id, sku_id):
    """The store's goods and SKU of these ids, or Failure."""
    for kind in records.seed(FOOD_STORE)["details"]:
        for goods in kind["list"]:
            if goods["id"] == str(goods_id):
                for sku in goods["skuList"]:
                    if sku["goodsSkuId"] == str(sku_id):
                        return goods, sku
    raise Failure("商品不存在")


def food_spec(attribute):
    """A SKU's spec as shown (its attribute values), from its goodsAttribute JSON."""
    try:
        return " ".join(value["value"] for value in json.loads(attribute or "[]"))
    except (ValueError, TypeError, KeyError):
        return ""


def food_count(cart):
    """Sums the cart's lines into its totals; answers the cart."""
    lines = cart["goodsList"]
    cart.update(totalPrice=round(sum(line["goodsPrice"] * line["goodsNumber"] for line in lines), 2),
                goodsTotalNumber=sum(line["goodsNumber"] for line in lines),
                redAmount=round(sum(float(line["redEnvelope"] or 0) * line["goodsNumber"] for line in lines), 2))
    return cart


@route(r"app_api/app/store/getFoodStoreIndex")
def food_page(records, request):
    """The asked restaurant's page (storeId): the store, its goods by type and its food cart."""
    store = food_restaurant(records, request.get("storeId", "id"))
    kinds = [dict(kind, list=[goods for goods in kind["list"] if food_owner(records, goods) == store["id"]])
             for kind in records.seed(FOOD_STORE)["details"]]
    return {"top": store_detail(store), "cartData": food_cart(records, store["id"]),
            "details": [kind for kind in kinds if kind["list"]]}


@route(r"app_api/app/user/cart/food/add")
def food_cart_add(records, request):
    """Adds the count of the goods' SKU the request names to its restaurant's food cart; answers the cart."""
    goods, sku = food_goods(records, request.get("goodsId"), request.get("goodsSkuId"))
    count = int(request.get("goodsNumber", default=1))
    cart = food_cart(records, food_owner(records, goods))
    line = next((line for line in cart["goodsList"] if line["goodsSkuId"] == sku["goodsSkuId"]), None)
    if line is None:
        line = {"goodsId": goods["id"], "goodsSkuId": sku["goodsSkuId"], "goodsNumber": 0, "goodsPrice": sku["price"],
                "goodsName": goods["goodsName"], "goodsAttribute": sku["goodsAttribute"], "memo": goods["memo"],
                "resource": goods["resource"], "actionType": goods["actionType"], "actionName": goods["actionName"],
                "redEnvelope": goods["redEnvelope"]}
        cart["goodsList"].append(line)
    line["goodsNumber"] += count
    return food_count(cart)


@route(r"app_api/app/user/cart/food/delete")
def food_cart_delete(records, request):
    """Takes one of the SKU the request names out of its restaurant's food cart; answers the cart."""
    goods, sku = food_goods(records, request.get("goodsId"), request.get("goodsSkuId"))
    cart = food_cart(records, food_owner(records, goods))
    line = next((line for line in cart["goodsList"] if line["goodsSkuId"] == sku["goodsSkuId"]), None)
    if line is None:
        raise Failure("购物车中没有该商品")
    line["goodsNumber"] -= 1
    if line["goodsNumber"] < 1:
        cart["goodsList"].remove(line)
    return food_count(cart)


@route(r"app_api/app/user/cart/food/clear/([^/]+)")
def food_cart_clear(records, request):
    """Empties the food cart of the path's id."""
    cart = food_cart_by_id(records, request.match.group(1))[1]
    cart["goodsList"] = []
    food_count(cart)
    return True


def food_orders(records):
    return kept_orders(records, FOOD_ORDERS, "list", FOOD_PAID)


@route(r"app_api/app/user/order/createFoodOrder")
def food_create_order(records, request):
    """Orders the food cart of the request's id for its diners (the cart's goods plus the fee per diner): an
    unpaid (待付款) order of its restaurant in 餐饮订单; the cart is emptied. Answers the order's number and amount."""
    store_id, cart = food_cart_by_id(records, request.get("cartId"))
    fee = float(records.seed(FOOD_TABLE_FEE)["tableFee"])
    amount = round(cart["totalPrice"] + fee * int(request.get("peopleNumber", default=0)), 2)
    store = store_detail(find_store(records, store_id))
    number = records.new_id("F")
    order = {"orderId": number, "storeId": store["id"], "storeName": store["name"],
             "sjBusinessId": store["sjBusinessId"], "sjBusinessMobile": store["sjBusinessMobile"],
             "status": 0, "statusName": "待付款", "createTime": time.strftime("%Y-%m-%d %H:%M:%S"),
             "redAmount": cart["redAmount"], "quantity": cart["goodsTotalNumber"], "amount": amount,
             "writeOffCode": number[-8:],
             "itemList": [{"goodsId": line["goodsId"], "goodsSkuId": line["goodsSkuId"], "goodsName": line["goodsName"],
                           "resource": line["resource"], "skuName": food_spec(line["goodsAttribute"]),
                           "price": line["goodsPrice"], "quantity": line["goodsNumber"],
                           "redEnvelope": line["redEnvelope"]} for line in cart["goodsList"]]}
    food_orders(records)["list"].insert(0, order)
    payable_order(records, order, FOOD_PAID)
    cart["goodsList"] = []
    food_count(cart)
    return {"orderId": number, "tableFee": fee, "amount": "%.2f" % amount}


@route(r"app_api/app/user/order/queryFoodOrder")
def food_order_list(records, request):
    """The food orders of the asked status (none: all), newest first, paged."""
    status = request.get("status")
    shown = [order for order in food_orders(records)["list"] if status is None or order["status"] == int(status)]
    return page_of(shown, request)


@route(r"app_api/app/user/order/FoodOrderDetails")
def food_order_detail(records, request):
    """A food order's detail: its store, state, amount and goods (name, spec, price, count)."""
    order = local_order(records, FOOD_ORDERS, "list", request.get("orderId"), FOOD_PAID)
    goods = []
    for item in order["itemList"]:
        if "price" not in item:  # an order of the data file names its goods only
            one, sku = food_goods(records, item["goodsId"], item["goodsSkuId"])
            item = dict(item, skuName=food_spec(sku["goodsAttribute"]), price=sku["price"], quantity=1,
                        redEnvelope=one["redEnvelope"])
        goods.append({"resources": item["resource"], "goodsName": item["goodsName"], "skuName": item["skuName"],
                      "redEnvelope": item["redEnvelope"], "price": item["price"], "quantity": item["quantity"]})
    return {field: order[field] for field in ("orderId", "storeName", "statusName", "createTime", "amount",
                                              "redAmount", "writeOffCode")} | {"goodsList": goods}


@route(r"app_api/app/user/order/foodOrderRefund")
def food_order_refund(records, request):
    """Refunds a food order waiting to be used (待使用): it is refunded (已退款)."""
    order = local_order(records, FOOD_ORDERS, "list", request.get("orderId"), FOOD_PAID)
    order.update(status=4, statusName="已退款")
    return True


@route(r"app_api/app/user/order/foodOrderConfirmReceipt")
def food_order_receipt(records, request):
    """Confirms the receipt of a food order being delivered (配送中): it is completed (已完成)."""
    order = local_order(records, FOOD_ORDERS, "list", request.get("orderId"), FOOD_PAID)
    order.update(status=3, statusName="已完成")
    return True


# --- hotel ---

HOTEL_PAID = (1, "已付款")


@route(r"goods_api/hotel/index/getQueryIndex")
def hotel_list(records, request):
    """The hotels of the asked city, those of the asked district first, then the nearest to the user's point
    (userLatitude, userLongitude), each at its distance in km and priced for the nights from checkInDate to
    checkOutDate (one night without them); paged."""
    nights = 1
    if request.get("checkInDate") and request.get("checkOutDate"):
        nights = max(1, nights_between(request.get("checkInDate"), request.get("checkOutDate")))
    hotels = [hotel for hotel in records.seed(HOTEL_LIST)["dataList"] if request.get("city") in (None, hotel["city"])]
    shown = [dict(hotel, distance=round(away / 1000, 1), price=round(hotel["price"] * nights, 2)) for away, hotel
             in by_distance(hotels, request.get("userLatitude"), request.get("userLongitude"))]
    shown.sort(key=lambda hotel: hotel["district"] != request.get("district"))
    return page_of(shown, request, "dataList")


def hotel_room(records, goods_id):
    """The room (goods) of this id as the hotel's pages show it, or Failure."""
    for path in HOTEL_ROOMS:
        record = records.seed(path)
        for room in record.get("details", [record]):
            if room.get("id") == str(goods_id):
                return room
    raise Failure("房型不存在")


def hotel_store(records, store_id):
    """The hotel of this id (name and merchant) as the hotel list shows it."""
    for store in records.seed(HOTEL_LIST)["dataList"]:
        if store["storeId"] == str(store_id):
            return store
    top = records.seed(HOTEL_STORE)["top"]
    return {"storeId": top["id"], "storeName": top["name"]}


@route(r"app_api/app/store/getHotelStoreIndex")
def hotel_page(records, request):
    """The asked hotel's page (storeId): the hotel and its rooms (a room without a storeId is the file's hotel's)."""
    hotel = find_store(records, request.get("storeId"))
    page = records.seed(HOTEL_STORE)
    if all(listed["storeId"] != hotel["id"] for listed in records.seed(HOTEL_LIST)["dataList"]):
        raise Failure("酒店不存在")
    top = store_detail(hotel)
    return {"top": top, "mobile": top["mobile"],
            "details": [room for room in page["details"] if room.get("storeId", page["top"]["id"]) == hotel["id"]]}


@route(r"goods_api/hotel/index/queryByGoodsId")
def hotel_room_detail(records, request):
    """The asked room's detail (goodsId): the room as its hotel's page shows it, with the detail file's fields where
    that file is of this room."""
    room = hotel_room(records, request.get("goodsId"))
    detail = records.seed(HOTEL_ROOMS[1])
    return {"rotationCharts": [], "mainVideo": ""} | room | (detail if detail["id"] == room["id"] else {})


def hotel_orders(records):
    return kept_orders(records, HOTEL_ORDERS, "dataList", HOTEL_PAID)


def nights_between(check_in, check_out):
    """The nights from one yyyy-MM-dd date to another."""
    days = [time.mktime(time.strptime(str(day), "%Y-%m-%d")) for day in (check_in, check_out)]
    return round((days[1] - days[0]) / 86400)


@route(r"app_api/app/user/order/createHotelOrder")
def hotel_create_order(records, request):
    """Books the room the request names for its dates, count (rooms x nights) and guest: an unpaid (待付款) order in
    酒店订单. Answers the order's number and amount."""
    room = hotel_room(records, request.get("goodsId"))
    nights = nights_between(request.get("checkInDate"), request.get("checkOutDate"))
    quantity = int(request.get("quantity", default=0))
    store = hotel_store(records, request.get("storeId", default=""))
    number = records.new_id("H")
    order = {"orderId": number, "status": 0, "statusName": "待付款", "amount": round(room["price"] * quantity, 2),
             "createTime": time.strftime("%Y-%m-%d %H:%M:%S"), "storeId": store["storeId"],
             "storeName": store["storeName"], "sjBusinessId": room["sjBusinessId"],
             "sjBusinessMobile": room["sjBusinessMobile"], "reservationQuantity": quantity, "reservationDays": nights,
             "reservationName": str(request.get("reservationName")),
             "reservationMobile": str(request.get("reservationMobile")),
             "checkInDate": request.get("checkInDate"), "checkOutDate": request.get("checkOutDate"),
             "itemList": [{"goodsId": room["id"], "goodsSkuId": room["skuId"], "goodsName": room["goodsName"],
                           "resource": room.get("thumbnail", ""), "skuName": room["description"],
                           "price": room["price"]}]}
    hotel_orders(records)["dataList"].insert(0, order)
    payable_order(records, order, HOTEL_PAID)
    return {"orderId": number, "amount": "%.2f" % order["amount"]}


@route(r"app_api/app/user/order/queryHotelOrder")
def hotel_order_list(records, request):
    """The hotel orders of the asked status (none: all), newest first, paged."""
    status = request.get("status")
    shown = [order for order in hotel_orders(records)["dataList"] if status is None or order["status"] == int(status)]
    return page_of(shown, request, "dataList")


@route(r"app_api/app/user/order/HotelOrderDetails")
def hotel_order_detail(records, request):
    """A hotel order's detail: the hotel, state, amount, and the room (name, kind, price, rooms, nights)."""
    order = local_order(records, HOTEL_ORDERS, "dataList", request.get("orderId"), HOTEL_PAID)
    nights = order.get("reservationDays") or 1
    rooms = []
    for item in order["itemList"]:
        if "price" not in item:  # an order of the data file names its room only
            room = hotel_room(records, item["goodsId"])
            item = dict(item, skuName=room["description"], price=room["price"])
        rooms.append({"goodsName": item["goodsName"], "skuName": item["skuName"], "price": item["price"],
                      "reservationQuantity": (order.get("reservationQuantity") or 1) // nights,
                      "reservationDays": nights, "resources": item.get("resource", "")})
    return {field: order[field] for field in ("orderId", "storeName", "statusName", "amount", "createTime")} | {
        "itemList": rooms}


@route(r"app_api/app/return/(?:apply|refund)")
def apply_return(records, request):
    """A refund application: a paid hotel order is cancelled (已取消) and its amount goes back to the balance it was paid
    from; a mall order goes to its refunds (退款中)."""
    order_id = str(request.get("orderId"))
    hotel = next((order for order in hotel_orders(records)["dataList"] if order["orderId"] == order_id), None)
    if hotel is not None:
        hotel.update(status=2, statusName="已取消")
        wallet(records)["amountRedEnvelop"] = round(wallet(records)["amountRedEnvelop"] + hotel["amount"], 2)
        return True
    order = mall_find_order(records, order_id)
    if order is None:
        raise Failure("订单不存在")
    order.update(status=7, statusName="退款中")
    return True


# --- tickets (门票订单) ---

@route(r"app_api/app/ent/order/queryEntOrders")
def ticket_order_list(records, request):
    """The ticket orders: all of them for status 0 (the screen's only ask), else those of the asked status; paged."""
    status = int(request.get("status", default=0))
    shown = [order for order in records.seed(TICKET_ORDERS)["list"] if status == 0 or order["status"] == status]
    return page_of(shown, request)


@route(r"app_api/app/ent/order/confirm/receipt")
def ticket_order_receipt(records, request):
    """Confirms the receipt of a shipped ticket order (待收货): it is completed (已完成)."""
    order = next((order for order in records.seed(TICKET_ORDERS)["list"] if order["orderId"] == str(request.get("id"))),
                 None)
    if order is None:
        raise Failure("订单不存在")
    order.update(status=5, statusName="已完成")
    return True


# --- Videos, shows and tickets: follows, likes, published videos, want-to-see, the ticket wallet, viewers ---

VIDEOS = "app_api/video/getVideo"  # the feed: every video, the published ones first, with its likes (isLink, linkNumber)
USER_VIDEOS = "user_api/user/video/userGetVideo"  # more videos of the feed's publishers
FOLLOWS = "user_api/user/follow/page"  # the users the user follows
ATTACHED = "attached goods"  # video or live room id -> the goods attached to it
SHOWS = "goods_api/entertainment/app/list"
SHOW = "goods_api/entertainment/receivePageV2"  # the detail of the list's show, its want count (wannaSee) and grades
WANTS = "wanna see"  # (show id, user id) of each user who wants to see a show
WALLET = "user_api/entertainment/wallet"  # the user's tickets by state; amount: what the user spent (累计消费)
TICKET_STATES = ("usable", "notActive", "wait")  # 可使用, 未激活, 待领取
VIEWERS = "user_api/viewer/list"


@route(r"app_api/video/getVideo")
def video_feed(records, request):
    """A page of the feed, each video with the user's follow of its publisher (isFollow); with follow, the followed
    users' videos only; with an id, that video first."""
    followed = {follow["followUserId"] for follow in records.seed(FOLLOWS)["data"]}
    videos = [dict(video, isFollow=video["sjUserId"] in followed) for video in records.seed(VIDEOS)["data"]
              if not request.get("follow") or video["sjUserId"] in followed]
    videos.sort(key=lambda video: video["id"] != str(request.get("id")))
    return page_of(videos, request, "data")


@route(r"user_api/user/follow/add")
def follow_add(records, request):
    """Follows the publisher of the request (once), under the name the feed shows."""
    user_id = str(request.get("followUserId"))
    publisher = next((video for video in records.seed(VIDEOS)["data"] if video["sjUserId"] == user_id), None)
    if publisher is None:
        raise Failure("用户不存在")
    follows = records.seed(FOLLOWS)["data"]
    if all(follow["followUserId"] != user_id for follow in follows):
        follows.insert(0, {"id": records.new_id(), "followUserId": user_id, "userName": publisher["userName"]})
    return True


@route(r"user_api/user/follow/cancel/([^/]+)")
def follow_cancel(records, request):
    """Stops following the user of the path's id."""
    follows = records.seed(FOLLOWS)
    follows["data"] = [follow for follow in follows["data"] if follow["followUserId"] != request.match.group(1)]
    return True


@route(r"user_api/user/follow/page")
def follow_page(records, request):
    """A page of the followed users, the latest first."""
    return page_of(records.seed(FOLLOWS)["data"], request, "data")


@route(r"user_api/user/like/(?:add|cancel/([^/]+))")
def like(records, request):
    """Likes the video of the request (add), or stops liking the one of the path (cancel): its state and count. A like
    of a live room's anchor (likeType 1) is taken as it is."""
    liked = request.match.group(1) is None
    if liked and str(request.get("likeType")) == "1":
        return True
    video = find_by_id(records.seed(VIDEOS)["data"], request.get("likeTargetId") if liked else request.match.group(1),
                       "视频不存在")
    if video["isLink"] != liked:
        video.update(isLink=liked, linkNumber=str(int(video["linkNumber"]) + (1 if liked else -1)))
    return True


@route(r"user_api/user/video/userAddVideo")
def video_publish(records, request):
    """Publishes the request's video as the user's, with the video and cover addresses it sends: first in the feed
    and in the user's videos. Answers its id."""
    title, url = str(request.get("videoTitle", default="")).strip(), str(request.get("videoUrl", default=""))
    if not title or not url:
        raise Failure("请上传视频并填写标题")
    user = login_user(records)
    category = find_by_id(records.seed("app_api/video/getVideoCategory"), request.get("videoCategoryId"), "请选择视频分类")
    video = {"id": records.new_id(), "sjUserId": str(request.get("sjUserId", default=user["id"])),
             "userName": user.get("nickname", ""), "userAvatar": user.get("avatar", ""), "videoCategoryId": category["id"],
             "videoCategoryName": category["name"], "videoCover": str(request.get("videoCover", default="")),
             "videoTitle": title, "videoRecommend": "", "videoUrl": url, "isLiveTrailer": False, "isLink": False,
             "linkNumber": "0", "commentNumber": "0"}
    records.seed(VIDEOS)["data"].insert(0, video)
    return video["id"]


@route(r"user_api/user/video/userGetVideo")
def user_videos(records, request):
    """A page of the asked user's videos: those of the feed (the published ones first), then the others."""
    user_id = str(request.get("sjUserId", default=login_user(records)["id"]))
    feed = records.seed(VIDEOS)["data"]
    videos = feed + [video for video in records.seed(USER_VIDEOS)["data"] if all(video["id"] != v["id"] for v in feed)]
    return page_of([video for video in videos if video["sjUserId"] == user_id], request, "data")


@route(r"user_api/liveVideoGoods/addLiveAndVideoGoods")
def goods_attach(records, request):
    """Attaches the goods of the request to the video (id, goodsIds) or live room (liveId, goodsIdList)."""
    goods = [find_goods(records, goods_id) for goods_id in request.get("goodsIds", "goodsIdList", default=[])]
    if not goods or None in goods:
        raise Failure("商品不存在")
    attached = records.kept.setdefault(ATTACHED, {}).setdefault(str(request.get("id", "liveId")), [])
    attached[:0] = [one for one in goods if all(one["id"] != other["id"] for other in attached)]
    return True


@route(r"app_api/live/queryLiveGoodsV2")
def attached_goods(records, request):
    """A page of the goods attached to the asked video or live room (one with none: the data file's of the asked
    kind, type 0 live or 1 video, and anchor, sjUserId)."""
    attached = records.kept.get(ATTACHED, {}).get(str(request.get("id")))
    if not attached:
        return page_of([goods for goods in records.seed(request.path)["data"] if goods["type"] == int(request.get(
            "type", default=0)) and request.get("sjUserId") in (None, goods["sjUserId"])], request, "data")
    return page_of([{"id": goods["id"], "goodsName": goods["goodsName"], "price": float(goods.get("price") or 0),
                     "resource": goods.get("thumb") or goods.get("resource") or "",
                     "actionType": int(goods.get("actionType") or 0), "sales": int(goods.get("sales") or 0),
                     "redEnvelope": str(goods.get("redPacket") or goods.get("redEnvelop") or 0)} for goods in attached],
                   request, "data")


def show_detail(records, show_id):
    """The detail of the show of this id, or Failure."""
    show = records.seed(SHOW)
    if show["id"] != str(show_id):
        raise Failure("演出不存在")
    return show


def wants_to_see(records, show_id):
    return (show_id, login_user(records)["id"]) in records.kept.get(WANTS, set())


@route(r"goods_api/entertainment/app/list")
def show_list(records, request):
    """A page of the shows, each with its want count and the user's want (isWannaSee)."""
    detail = records.seed(SHOW)
    shows = [dict(show, wannaSee=detail["wannaSee"] if show["id"] == detail["id"] else 0,
                  isWannaSee=wants_to_see(records, show["id"])) for show in records.seed(SHOWS)["list"]]
    return page_of(shows, request)


@route(r"goods_api/entertainment/receivePageV2")
def show_page(records, request):
    """The asked show's detail, with its want count and the user's want (isWannaSee)."""
    show = show_detail(records, request.get("etId"))
    return dict(show, isWannaSee=wants_to_see(records, show["id"]))


@route(r"goods_api/entertainmentWannaSee/add")
def want_to_see(records, request):
    """The user of the request wants to see the show: its want count rises (once a user)."""
    show = show_detail(records, request.get("entertainmentId"))
    want = (show["id"], str(request.get("sjUserId", default=login_user(records)["id"])))
    if want not in records.kept.setdefault(WANTS, set()):
        records.kept[WANTS].add(want)
        show["wannaSee"] += 1
    return True


def wallet_ticket(records, ticket_id):
    """The wallet's ticket of this id and the state's list that holds it, or Failure."""
    for state in TICKET_STATES:
        for ticket in records.seed(WALLET)[state]:
            if ticket["ticketId"] == str(ticket_id):
                return ticket, state
    raise Failure("门票不存在")


def ticket_grade(records, request):
    """The show and grade (level) of the request; Failure for an unknown one, or where the user holds a ticket of
    the show already (每人限领1张)."""
    show = show_detail(records, request.get("etId"))
    grade = next((grade for grade in show["tickets"] if grade["level"] == str(request.get("level"))), None)
    if grade is None:
        raise Failure("票档不存在")
    if any(ticket["etId"] == show["id"] for state in TICKET_STATES for ticket in records.seed(WALLET)[state]):
        raise Failure("每人限领1张")
    return show, grade


@route(r"user_api/entertainment/beforTicketReceive")
def ticket_check(records, request):
    """Whether the user may take a ticket of the grade."""
    ticket_grade(records, request)
    return True


@route(r"user_api/entertainment/ticketReceive")
def ticket_receive(records, request):
    """Puts a ticket of the grade (at the show's venue) into the wallet: usable (可使用) where what the user spent
    reaches the grade's amount, else not active (未激活). The grade counts one more taker."""
    show, grade = ticket_grade(records, request)
    site = next(site for listed in records.seed(SHOWS)["list"] if listed["id"] == show["id"] for site in listed["sites"])
    number = records.new_id("T")
    tickets = records.seed(WALLET)
    tickets["usable" if tickets["amount"] >= float(grade["amount"]) else "notActive"].insert(0, {
        "ticketId": number, "ticketNo": number[-8:], "etId": show["id"], "name": show["name"], "level": grade["name"],
        "venueName": site["venueName"], "startTime": site["startTime"]})
    grade["count"] += 1
    return True


@route(r"user_api/entertainment/ticketCollect")
def ticket_collect(records, request):
    """Collects a usable ticket for the viewer of the request's ID number: it waits to be picked up (待领取)."""
    ticket, state = wallet_ticket(records, request.get("ticketId"))
    viewer = next((v for v in records.seed(VIEWERS) if v["viewerIdNo"] == str(request.get("idNo"))), None)
    if state != "usable" or viewer is None:
        raise Failure("该门票不可领取" if viewer else "请选择观演人")
    records.seed(WALLET)[state].remove(ticket)
    records.seed(WALLET)["wait"].insert(0, dict(ticket, viewerName=viewer["viewerName"]))
    return True


@route(r"user_api/entertainment/giveTicket")
def ticket_give(records, request):
    """Gives a usable ticket to the user of the request's mobile: it leaves the wallet."""
    mobile = str(request.get("receiveMobile", default=""))
    if not re.fullmatch(r"1\d{10}", mobile) or mobile == login_user(records)["mobile"]:
        raise Failure("请输入好友的手机号")
    ticket, state = wallet_ticket(records, request.get("ticketId"))
    if state != "usable":
        raise Failure("该门票不可转赠")
    records.seed(WALLET)[state].remove(ticket)
    return True


@route(r"goods_api/realTicket/realTicketDetail/([^/]+)/([^/]+)")
def ticket_detail(records, request):
    """The wallet's ticket of the path's id, with what the user spent (accumulate)."""
    return dict(wallet_ticket(records, request.match.group(2))[0], accumulate=records.seed(WALLET)["amount"])


@route(r"user_api/viewer/add")
def viewer_add(records, request):
    """Adds the request's viewer (name, mobile and ID number)."""
    viewer = {field: str(request.get(field, default="")).strip() for field in ("viewerName", "viewerMobile", "viewerIdNo")}
    if not all(viewer.values()):
        raise Failure("请填写观演人信息")
    records.seed(VIEWERS).append(dict(viewer, id=records.new_id("W")))
    return True


@route(r"user_api/viewer/delete/([^/]+)")
def viewer_delete(records, request):
    """Removes the viewer of the path's id."""
    viewers = records.seed(VIEWERS)
    viewers.remove(find_by_id(viewers, request.match.group(1), "观演人不存在"))
    return True
