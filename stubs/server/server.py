#!/usr/bin/env python3
"""A stand-in for the app's backend, used for running and trying the app on this machine.

What the app writes (addresses, bank cards, carts, orders, comments, registrations) is kept for
the run by records.py, whose routes answer the reads that show it. Every other request (GET, POST,
PUT, DELETE) on /some/path is answered from the JSON file <data>/some/path.json (query string and
request body ignored). The file holds only the `data` part; it is sent wrapped in the app's
envelope {"code":"00000","message":"成功","data":...}.
A file whose content is an object with `code`, `message` and `data` at top level is an envelope
already and is sent as it is (to simulate an error answer). A path without a file answers
{"code":"A0404","message":"未知接口: <path>","data":null}. A path under /files/ is a static file
(e.g. /files/app/home/chinaFreeBuyFestivalData.json): <data>/files/... is sent as it is, without
the envelope. Each request is logged to stdout.

    python3 stubs/server/server.py [--port 8099] [--data stubs/server/data]
"""
import argparse
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit

from records import Records

ENVELOPE_KEYS = {"code", "message", "data"}


class Handler(BaseHTTPRequestHandler):
    data_dir = ""
    records = None

    def answer(self):
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b""
        body = raw.decode("utf-8", "replace")
        shown = body[:500].replace("\r", "\\r").replace("\n", "\\n")
        print(f"{self.command} {self.path} {shown}".rstrip(), flush=True)

        path, query = urlsplit(self.path).path, urlsplit(self.path).query
        if path.startswith("/files/"):
            return self.send_file(os.path.realpath(os.path.join(self.data_dir, path.lstrip("/"))), self.records.files.get(path))
        reply = self.records.answer(self.command, path, query, body, raw, self.headers.get("Host", ""))
        file = os.path.realpath(os.path.join(self.data_dir, path.lstrip("/") + ".json"))
        if reply is None and file.startswith(self.data_dir + os.sep) and os.path.isfile(file):
            with open(file, encoding="utf-8") as f:
                content = json.load(f)
            if isinstance(content, dict) and ENVELOPE_KEYS <= content.keys():
                reply = content
            else:
                reply = {"code": "00000", "message": "成功", "data": content}
        elif reply is None:
            reply = {"code": "A0404", "message": f"未知接口: {path}", "data": None}

        out = json.dumps(reply, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(out)))
        self.end_headers()
        self.wfile.write(out)

    def send_file(self, file, kept=None):
        if kept is not None:  # an upload kept by records.py
            out = kept
            self.send_response(200)
        elif file.startswith(self.data_dir + os.sep) and os.path.isfile(file):
            with open(file, "rb") as f:
                out = f.read()
            self.send_response(200)
        else:
            out = b"Not Found"
            self.send_response(404)
        kind = "application/json; charset=utf-8" if file.endswith(".json") else "application/octet-stream"
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(out)))
        self.end_headers()
        self.wfile.write(out)

    do_GET = do_POST = do_PUT = do_DELETE = answer

    def log_message(self, format, *args):
        pass  # the one line in answer() is the log


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    parser = argparse.ArgumentParser(description="Stand-in for the app's backend.")
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--port", type=int, default=8099)
    parser.add_argument("--data", default=os.path.join(here, "data"))
    args = parser.parse_args()

    Handler.data_dir = os.path.realpath(args.data)
    Handler.records = Records(Handler.data_dir)
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    print(f"Listening on http://{args.host}:{args.port}/ (data: {Handler.data_dir})", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
