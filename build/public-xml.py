#!/usr/bin/env python3
"""Pins the app's resources to the ids of the first commit's R.java files (called by build/android-res.sh).

    python3 build/public-xml.py <java-src> <res-dir>

Writes <res-dir>/values/public.xml: one <public> entry for every resource that <res-dir> defines and an R.java names
(same name, same value in every R class), and <res-dir>/values/ids.xml declaring every id an R.java names, so that
R.id values hold whichever layout uses them. attr and anim are already swapped in R.java (aapt1 wants type 0x01 = attr).
"""
import glob, os, re, sys
import xml.etree.ElementTree as ET

src, res = sys.argv[1], sys.argv[2]
pins = {}
for f in glob.glob(os.path.join(src, '**', 'R.java'), recursive=True):
    kind = None
    for line in open(f, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        # "public static final int x = v;" or, in a class that assigns its fields in a static block, "x = v;"
        m = re.match(r'\s*(?:public static final int )?(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m and kind != 'styleable':
            pins[(kind, m.group(1))] = int(m.group(2), 0)

VALUE_TYPES = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
               'integer': 'integer', 'bool': 'bool', 'string-array': 'array', 'integer-array': 'array', 'array': 'array'}
defined = set()
real = {}
for path in glob.glob(os.path.join(res, '*', '*')):
    folder = os.path.basename(os.path.dirname(path)).split('-')[0]
    name = os.path.basename(path).split('.')[0]
    if folder == 'values':
        if name in ('public', 'ids'):
            continue
        for el in ET.parse(path).getroot():
            kind = el.get('type') if el.tag == 'item' else VALUE_TYPES.get(el.tag)
            if kind and el.get('name'):
                defined.add((kind, el.get('name').replace('.', '_')))
                real[(kind, el.get('name').replace('.', '_'))] = el.get('name')
            if el.tag == 'declare-styleable':
                defined.update(('attr', a.get('name')) for a in el if a.get('format') or len(a))
    else:
        defined.add((folder, name))
        if path.endswith('.xml'):
            defined.update(('id', i) for i in re.findall(r'@\+id/(\w+)', open(path, encoding='utf-8').read()))

ids = sorted(n for k, n in pins if k == 'id')
defined.update(('id', n) for n in ids)
with open(os.path.join(res, 'values', 'ids.xml'), 'w') as out:
    out.write('<resources>\n' + ''.join(f'  <item type="id" name="{n}"/>\n' for n in ids) + '</resources>\n')

with open(os.path.join(res, 'values', 'public.xml'), 'w') as out:
    out.write('<resources>\n')
    for kind, name in sorted(defined):
        if (kind, name) in pins:
            out.write(f'  <public type="{kind}" name="{real.get((kind, name), name)}" id="0x{pins[(kind, name)]:08x}"/>\n')
    out.write('</resources>\n')
