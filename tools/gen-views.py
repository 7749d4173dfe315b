#!/usr/bin/env python3
"""Developer helper: writes the missing MVP view interfaces (XView, the type a presenter drives through
BasePresenter<XView>). Each holds the methods its presenters call on the view, with the signatures the
screens that implement it declare; it extends Loading, Error or Success when the presenters call those.
Usage: python3 tools/gen-views.py [source dir]"""
import os, re, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = sys.argv[1] if len(sys.argv) > 1 else os.path.join(root, 'src', 'main', 'java')
files = {}
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith(('.java', '.kt')):
            files[os.path.join(d, f)] = open(os.path.join(d, f), errors='replace').read()
known = {os.path.splitext(os.path.basename(p))[0] for p in files}
KT = {'String': 'String', 'Int': 'int', 'Boolean': 'boolean', 'Long': 'long', 'Double': 'double', 'Float': 'float',
      'Unit': 'void', 'Any': 'Object', 'Int?': 'Integer', 'Boolean?': 'Boolean', 'Long?': 'Long', 'Double?': 'Double', 'Float?': 'Float',
      'MutableList': 'List', 'CharSequence': 'CharSequence'}


def jtype(k):
    k = k.strip()
    if k in KT: return KT[k]
    k = k.rstrip('?').replace('?', '')
    if k in KT: return KT[k]
    m = re.match(r'(\w+)<(.*)>$', k)
    if m:
        args = [jtype(a).replace('int', 'Integer') if jtype(a) in ('int',) else box(jtype(a)) for a in split(m.group(2))]
        base = {'MutableList': 'List', 'MutableMap': 'Map', 'Array': None}.get(m.group(1), m.group(1))
        if base is None: return args[0] + '[]'
        return f'{base}<{", ".join(args)}>'
    return k


def box(t):
    return {'int': 'Integer', 'boolean': 'Boolean', 'long': 'Long', 'double': 'Double', 'float': 'Float'}.get(t, t)


def split(s):
    out, depth, cur = [], 0, ''
    for c in s:
        if c == '<': depth += 1
        if c == '>': depth -= 1
        if c == ',' and depth == 0:
            out.append(cur); cur = ''
        else:
            cur += c
    if cur.strip(): out.append(cur)
    return [x.strip() for x in out]


views = set()
for t in files.values():
    views |= set(re.findall(r'BasePresenter<(\w+)\??>', t))
views = sorted(v for v in views if v not in known and v != 'V')
written = 0
for v in views:
    presenters = [(p, t) for p, t in files.items() if re.search(r'BasePresenter<' + v + r'\??>', t)]
    impls = [(p, t) for p, t in files.items() if re.search(r'(implements[^{]*\b' + v + r'\b|class\s+\w+[^{]*:\s[^{]*\b' + v + r'\b)', t)]
    pkg = None
    for t in files.values():
        m = re.search(r'^import ([\w.]+)\.' + v + r';?$', t, re.M)
        if m: pkg = m.group(1); break
    if not pkg:
        pkg = re.search(r'^package ([\w.]+)', presenters[0][1], re.M).group(1)
    called = []
    dirs = {os.path.dirname(p) for p, _ in presenters}
    for p, t in presenters + [(p, t) for p, t in files.items() if (re.search(r'\b' + v + r'\b', t) or os.path.dirname(p) in dirs) and (p, t) not in presenters]:
        for m in re.finditer(r'(?:getView\(\)|\bview!!|\bview\?|\bview|\bmView)\s*\.\s*(\w+)\s*\(', t):
            if m.group(1) not in called: called.append(m.group(1))
    methods, imports, ext = [], set(), set()
    for name in called:
        if name in ('showLoading', 'hideLoading'): ext.add('Loading'); continue
        if name == 'showError': ext.add('Error'); continue
        if name == 'showSuccess': ext.add('Success'); continue
        sig = None
        for p, t in impls:
            jm = re.search(r'public\s+(?:final\s+)?(?:synchronized\s+)?([\w<>\[\], ?.]+?)\s+' + name + r'\s*\(([^)]*)\)', t)
            if p.endswith('.java') and jm:
                sig = (jm.group(1).strip(), [a.strip() for a in split(jm.group(2))]); src_t = t; break
            km = re.search(r'override\s+fun\s+' + name + r'\s*\(([^)]*)\)\s*(?::\s*([\w<>?, .]+?))?\s*[{=\n]', t)
            if km:
                params = []
                for a in split(km.group(1)):
                    if ':' not in a: continue
                    n, ty = a.split(':', 1)
                    params.append(f'{jtype(ty.split("=")[0])} {n.strip().replace("vararg ", "")}')
                sig = (jtype(km.group(2)) if km.group(2) else 'void', params); src_t = t; break
        if not sig:
            continue
        ret, params = sig
        params = [re.sub(r'@\w+\s+', '', re.sub(r'\bfinal\s+', '', a)) for a in params if a]
        methods.append(f'    {ret} {name}({", ".join(params)});')
        for word in set(re.findall(r'\b[A-Z]\w*', ret + ' ' + ' '.join(params))):
            im = re.search(r'^import ([\w.]+\.' + word + r');?$', src_t, re.M)
            if im: imports.add(im.group(1))
            elif word in ('List', 'ArrayList', 'HashMap', 'Map', 'Set', 'HashSet', 'Date'): imports.add('java.util.' + word)
    ext_full = ['ag.app.android.mvp.View'] + ['ag.app.android.view.GenericInterfaces.' + e for e in sorted(ext)]
    lines = [f'package {pkg};', '']
    for i in sorted(imports | set(ext_full)):
        if i.rsplit('.', 1)[0] != pkg: lines.append(f'import {i};')
    lines += ['', '/**', f' * What the presenters of this screen ask of it.', ' */',
              f'public interface {v} extends {", ".join(e.rsplit(".", 1)[1] for e in ext_full)} {{'] + methods + ['}', '']
    out = os.path.join(src, *pkg.split('.'), v + '.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, 'w').write('\n'.join(lines))
    written += 1
print(written, 'view interfaces written')
