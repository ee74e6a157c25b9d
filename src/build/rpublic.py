#!/usr/bin/env python3
"""Keeps the hand-kept R.java's resource ids.
  rpublic.py public <R.java> <res dir>  writes <res dir>/values/public.xml (every R.java resource the res dir
                                        defines, at R.java's id) and values/ids.xml (R.java's ids)
  rpublic.py check <R.java> <R.txt>     fails if aapt assigned any of R.java's resources another value"""
import os, re, sys

def kept(rjava):
    out, cls = {}, None
    for line in open(rjava):
        m = re.search(r'static final class (\w+)', line)
        if m:
            cls = m.group(1)
        m = re.search(r'public static int (\w+) = (\d+);', line)
        if m and cls != 'styleable':
            out[(cls, m.group(1))] = int(m.group(2))
    return out

def defined(res):
    names = set()
    for d in os.listdir(res):
        kind = d.split('-')[0]
        for f in os.listdir(os.path.join(res, d)):
            if kind != 'values':
                names.add((kind, f.split('.')[0]))
                continue
            text = open(os.path.join(res, d, f), encoding='utf-8').read()
            for tag, name in re.findall(r'<(string|color|dimen|style|attr|array|string-array)\s[^>]*?name="([^"]+)"', text):
                names.add(({'string-array': 'array'}.get(tag, tag), name.replace('.', '_')))
    return names

def public(rjava, res):
    ids, have, pub = kept(rjava), defined(res), []
    for (cls, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
        if cls == 'id' or (cls, name) in have:
            pub.append('    <public type="%s" name="%s" id="0x%08x"/>' % (cls, name, value))
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    with open(os.path.join(res, 'values', 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(pub))
    with open(os.path.join(res, 'values', 'ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(
            '    <item type="id" name="%s"/>' % n for (c, n) in sorted(ids) if c == 'id'))

def check(rjava, rtxt):
    ids, bad = kept(rjava), []
    for line in open(rtxt):
        parts = line.split()
        if len(parts) == 4 and parts[0] == 'int' and (parts[1], parts[2]) in ids:
            if int(parts[3], 0) != ids[(parts[1], parts[2])]:
                bad.append('%s/%s R.java 0x%08x aapt %s' % (parts[1], parts[2], ids[(parts[1], parts[2])], parts[3]))
    if bad:
        sys.exit('hand-kept R.java differs from what aapt assigned:\n' + '\n'.join(bad[:20]))

if __name__ == '__main__':
    {'public': public, 'check': check}[sys.argv[1]](*sys.argv[2:])
