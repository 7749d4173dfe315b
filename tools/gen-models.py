#!/usr/bin/env python3
"""Developer helper: writes a first version of each missing data model that the sources import from
ag.app.android.Model: a plain Java class with a field, getter and setter for each property the code reads
or writes on a variable of that type (getX()/isX()/setX(..) in Java, x in Kotlin), typed from how the code
uses it (an assignment's declared type, a for-each, a comparison, arithmetic, text calls), and with the
constructors the code calls when their argument types show. Field names are the JSON keys (UpperCamelCase).
It writes only classes that do not exist; the compiler's messages then correct the rest by hand.
Usage: python3 tools/gen-models.py [source dir] [Class or package.Class ...]"""
import os, re, sys, collections

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = sys.argv[1] if len(sys.argv) > 1 else os.path.join(root, 'src', 'main', 'java')
only = set(sys.argv[2:])
files = {}
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith(('.java', '.kt')):
            files[os.path.join(d, f)] = open(os.path.join(d, f), errors='replace').read()
known = {}
for p, t in files.items():
    m = re.search(r'^package ([\w.]+)', t, re.M)
    if m: known[m.group(1) + '.' + os.path.splitext(os.path.basename(p))[0]] = p
PRIM = {'int', 'long', 'double', 'float', 'boolean'}
JAVA_LANG = {'String', 'Integer', 'Long', 'Double', 'Float', 'Boolean', 'Object'}
KT = {'String': 'String', 'Int': 'int', 'Boolean': 'boolean', 'Long': 'long', 'Double': 'double', 'Float': 'float', 'Any': 'Object'}


def cap(s):
    return s[:1].upper() + s[1:]


def guess(ctx, prop):
    """A Java type from the text right after (and before) a use of the property."""
    after, before = ctx
    m = re.search(r'(\w+(?:<[\w<>, ?]+>)?)\s+\w+\s*=\s*$', before)
    if m and m.group(1) not in ('return', 'new', 'val', 'var', 'else'):
        t = m.group(1)
        return KT.get(t, t)
    m = re.search(r'\b(?:val|var)\s+\w+\s*:\s*([\w<>?, ]+?)\s*=\s*$', before)
    if m:
        return KT.get(m.group(1).rstrip('?'), m.group(1).rstrip('?'))
    m = re.search(r'for\s*\(\s*(?:final\s+)?(\w+(?:<[\w<>, ]+>)?)\s+\w+\s*:\s*$', before)
    if m: return f'List<{m.group(1)}>'
    if re.match(r'^\s*[!?]*\.(equals|equalsIgnoreCase|toLowerCase|toUpperCase|trim|length\(\)|split|startsWith|endsWith|replace|substring|contentEquals|lowercase|uppercase|isBlank|isNotBlank|isNullOrEmpty|isNullOrBlank|charAt)\b', after): return 'String'
    if re.match(r'^\s*[!?]*\.(size\(\)|get\(|add\(|iterator|stream|forEach|contains\(|remove\(|clear\(|addAll|sort|first|last|map|filter|indexOf)', after): return 'List<Object>'
    if re.search(r'(isBlank|isEmpty|isNullOrEmpty)\(\s*$', before) and not re.match(r'^\s*[!?]*\.', after): return 'String'
    if re.match(r'^\s*(==|!=)\s*(true|false)\b', after) or re.search(r'(if\s*\(\s*!?|&&\s*!?|\|\|\s*!?)$', before) and re.match(r'^\s*\)?\s*(\)|&&|\|\||$|\{)', after): return 'boolean'
    if re.match(r'^\s*(==|!=)\s*"', after) or re.search(r'"\s*(==|\.equals\()\s*$', before): return 'String'
    if re.match(r'^\s*([<>]=?|[-+*/%])\s*\d+\.\d', after) or re.search(r'\d+\.\d+\s*([<>]=?|[-+*/])\s*$', before): return 'double'
    if re.match(r'^\s*([<>]=?|[-+*/%]|==)\s*-?\d', after) or re.search(r'\b\d+\s*([<>]=?|[-+*/])\s*$', before): return 'int'
    if re.search(r'"\s*\+\s*$', before): return 'String'
    return None


def declared(text, var):
    """The declared type of a local name in a file: Java `Type var` or Kotlin `var: Type`."""
    m = re.search(r'\b([A-Z]\w*(?:<[\w<>, ?]+>)?|int|long|double|float|boolean)\s+' + re.escape(var) + r'\s*[=;,)]', text)
    if m and m.group(1) not in ('String',) or m: return m.group(1) if m else None
    m = re.search(r'\b' + re.escape(var) + r'\s*:\s*([\w<>, ]+)\??\s*[=,)\n]', text)
    if m:
        t = m.group(1).strip()
        return KT.get(t, t.replace('MutableList', 'List').replace('Int>', 'Integer>'))
    return None


def by_name(name, classes):
    n = name.lower()
    if cap(name) in classes: return cap(name)
    if n.startswith(('is', 'has', 'can', 'should', 'show')) and name[len(re.match(r'[a-z]+', name).group(0)):][:1].isupper(): return 'boolean'
    if n.endswith(('list', 'items', 'ids')): return 'List<Object>'
    if n in ('adults', 'children', 'youngchildren', 'count', 'quantity', 'position', 'ordering', 'index', 'rooms', 'nights', 'guests') or n.endswith(('count', 'number')) and 'phone' not in n: return 'int'
    if n.endswith(('price', 'amount', 'rate', 'fee', 'vat', 'latitude', 'longitude', 'distance', 'total')): return 'double'
    return None


getters_of = collections.defaultdict(set)
for p, t in files.items():
    for ty, g in re.findall(r'public\s+([A-Z]\w*)\s+(get\w+)\(\)', t):
        getters_of[ty].add(g)
missing = set()
for p, t in files.items():
    for imp in re.findall(r'^import (ag\.app\.android\.Model\.[\w.]+);?$', t, re.M):
        if imp not in known and not re.search(r'\.[a-z]\w*$', imp):
            missing.add(imp)
simple_names = {k.rsplit('.', 1)[1] for k in known} | {m.rsplit('.', 1)[1] for m in missing}
if only: missing = {m for m in missing if m.rsplit('.', 1)[1] in only} | {o for o in only if '.' in o and o not in known}
written = 0
for fq in sorted(missing):
    cls = fq.rsplit('.', 1)[1]
    pkg = fq.rsplit('.', 1)[0]
    if '.' in cls or not cls[:1].isupper(): continue
    props = collections.OrderedDict()   # name -> Counter of types
    forms = {}                          # name -> accessor forms the code uses
    ctors = []
    imports = set()
    for p, t in files.items():
        if not re.search(r'\b' + cls + r'\b', t) and not any(g + '(' in t for g in getters_of.get(cls, ())): continue
        names = set(re.findall(r'\b([a-z]\w*)\s*:\s*(?:Mutable)?(?:List<)?' + cls + r'\b\??', t)) | set(re.findall(r'\b' + cls + r'\s+([a-z]\w*)\s*[=;,):]', t))
        names |= set(re.findall(r'(?:val|var)\s+([a-z]\w*)\s*=\s*' + cls + r'\(', t)) | set(re.findall(r'\(\s*' + cls + r'\s*\)\s*(\w+)', t))
        names |= set(re.findall(r'as\s+' + cls + r'\??\)?\s*$', t, re.M))
        names.discard('class')
        # values read through the getter of a class that holds one (bill.getReceiverAddress().getStreetName())
        for g in getters_of.get(cls, ()):
            if g + '(' in t: names.add(g + '()')
        for n in names:
            for m in re.finditer(r'\b' + re.escape(n) + r'[!?]*\.(get|is|set)?([A-Za-z]\w*)\s*(\()?', t):
                acc, base, call = m.group(1), m.group(2), m.group(3)
                if acc is None and call: continue          # a method of another kind
                if acc is None and not p.endswith('.kt'): continue
                name = base if acc else base
                if not acc:
                    name = base[2].lower() + base[3:] if base.startswith('is') and base[2:3].isupper() else base
                    kind = 'boolean' if base.startswith('is') and base[2:3].isupper() else None
                else:
                    name = base[:1].lower() + base[1:]
                    kind = 'boolean' if acc == 'is' else None
                if name in ('class', 'javaClass', 'let', 'apply', 'also', 'run', 'toString', 'hashCode', 'equals'): continue
                c = props.setdefault(name, collections.Counter())
                forms.setdefault(name, set()).add('is' if (acc == 'is' or (not acc and base.startswith('is') and base[2:3].isupper())) else ('set' if acc == 'set' else 'get'))
                if acc == 'set':
                    arg = re.match(r'\s*([^;\n]*)', t[m.end():]).group(1)
                    vm = re.match(r'\s*(\w+)\s*\)', arg)
                    if vm and vm.group(1) not in ('true', 'false', 'null'):
                        dt = declared(t, vm.group(1))
                        if dt: c[dt] += 3
                    if re.match(r'\s*(true|false)\b', arg): c['boolean'] += 2
                    elif re.match(r'\s*"', arg): c['String'] += 2
                    elif re.match(r'\s*-?\d+\.\d', arg): c['double'] += 2
                    elif re.match(r'\s*-?\d+\s*\)', arg): c['int'] += 1
                    continue
                if kind: c[kind] += 3
                g = guess((t[m.end():m.end() + 60], t[max(0, m.start() - 80):m.start() - len(n) if m.start() >= len(n) else m.start()]), name)
                assign = re.match(r'\s*=\s*([^=][^\n;]{0,40})', t[m.end():]) if not call else None
                if assign:
                    v = assign.group(1).strip()
                    if re.match(r'(true|false)\b', v): g = 'boolean'
                    elif v.startswith('"'): g = 'String'
                    elif re.match(r'-?\d+\.\d', v): g = 'double'
                    elif re.match(r'-?\d+\b', v): g = g or 'int'
                    elif re.match(r'\w+\s*$', v) and declared(t, v.strip()): g = declared(t, v.strip())
                if g: c[g] += 1
        for m in re.finditer(r'(?:new\s+|[=(,]\s*)' + cls + r'\s*\(([^;{}]*?)\)\s*[;\n)]', t):
            args = [a.strip() for a in re.split(r',(?![^(]*\))', m.group(1)) if a.strip()]
            if args and all('=' not in a for a in args): ctors.append(args)
        for im in re.findall(r'^import ([\w.]+);?$', t, re.M):
            imports.add(im)
    if not props and not ctors:
        continue
    fields = []
    for name, c in props.items():
        t = c.most_common(1)[0][0] if c else (by_name(name, simple_names) or 'String')
        fields.append((name, t))
    # a class the code builds with more arguments than it reads properties: the arguments name the rest
    longest = max(ctors, key=len) if ctors else []
    if len(longest) > len(fields):
        known_types = dict(fields)
        params = []
        for i, a in enumerate(longest):
            a = re.sub(r'^\w+\s*=\s*', '', a).strip()
            words = re.findall(r'[A-Za-z_]\w*', re.sub(r'"[^"]*"', '', a))
            words = [w for w in words if w not in ('it', 'this', 'null', 'true', 'false', 'new', 'toString', 'toDouble', 'toInt', 'getText', 'trim', 'get', 'value')]
            name = words[-1] if words else f'value{i}'
            if name.startswith(('get', 'is')) and len(name) > 3 and name[3:4].isupper(): name = name[3:] if name.startswith('get') else name[2:]
            name = name[:1].lower() + name[1:]
            while name in [p for p, _ in params]: name += str(i)
            t = known_types.get(name) or (('boolean' if re.match(r'(true|false)$', a) else 'String' if a.startswith('"') else 'double' if re.match(r'-?\d+\.\d', a) or re.search(r'[-+*/]', a) and not a.startswith('"') else 'int' if re.match(r'-?\d+$', a) else None)) or by_name(name, simple_names) or 'String'
            params.append((name, t))
        extra = [(n, t) for n, t in params if n not in known_types]
        fields = params + [(n, t) for n, t in fields if n not in dict(params)]
        ctors = [longest[:k] for k in sorted({len(c) for c in ctors}) if k <= len(params)]
    used_types = set()
    for _, t in fields:
        used_types |= set(re.findall(r'\b[A-Z]\w*', t))
    lines = [f'package {pkg};', '']
    imps = set()
    for ty in used_types:
        if ty in ('List', 'ArrayList'): imps.add('java.util.' + ty); continue
        found = [im for im in imports if im.endswith('.' + ty)]
        for im in found:
            if im.rsplit('.', 1)[0] != pkg: imps.add(im)
        if not found and not os.path.exists(os.path.join(src, *pkg.split('.'), ty + '.java')):
            # a model of the tree that no caller imports: the one class of that name, models first
            owners = sorted({os.path.splitext(os.path.relpath(os.path.join(d, f), src))[0].replace('/', '.') for d, _, fs in os.walk(src)
                             for f in fs if f in (ty + '.java', ty + '.kt')} - {pkg + '.' + ty})
            owners = [o for o in owners if o.startswith('ag.app.android.Model.')] or owners
            if len(owners) == 1: imps.add(owners[0])
    imps.add('java.io.Serializable')
    words = re.sub(r'([a-z])([A-Z])', lambda m: m.group(1) + ' ' + m.group(2).lower(), cls)
    lines += [f'import {i};' for i in sorted(imps)] + ['', '/**', f' * {words}, as the server sends it and the screens use it.', ' */',
              f'public class {cls} implements Serializable {{']
    for name, t in fields:
        lines.append(f'    private {t} {cap(name)};')
    lines.append('')
    lines.append(f'    public {cls}() {{')
    lines.append('    }')
    seen = set()
    for args in ctors:
        if len(args) in seen or len(args) > len(fields) or not args: continue
        seen.add(len(args))
        params = fields[:len(args)]
        lines += ['', f'    public {cls}({", ".join(f"{t} {n}" for n, t in params)}) {{'] + [f'        {cap(n)} = {n};' for n, _ in params] + ['    }']
    for name, t in fields:
        used = forms.get(name, {'get'})
        getters = [g for g in ('get', 'is') if g in used] or ['get']
        for g in getters:
            lines += ['', f'    public {t} {g}{cap(name)}() {{', f'        return {cap(name)};', '    }']
        lines += ['', f'    public void set{cap(name)}({t} {name}) {{', f'        {cap(name)} = {name};', '    }']
    lines += ['}', '']
    out = os.path.join(src, *pkg.split('.'), cls + '.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, 'w').write('\n'.join(lines))
    written += 1
print(written, 'models written')
