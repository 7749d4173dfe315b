#!/usr/bin/env python3
"""Developer helper: writes plain stand-ins for the internals of a bundled outside SDK that the tree lacks.

It compiles the SDK's files of the tree (javac, against the class path in target/javac-classpath.txt,
which `mvn -o -X compile` prints as the Kotlin plugin's classpath), reads what javac cannot find, and
adds to stubs/java/<package>/ the classes, constants, fields, constructors and methods that the calls
ask for, with the types that their use shows (a value never read is Object; a method whose result is
never used is void). It repeats until javac finds nothing more it can add. What it cannot settle is
printed for a hand to finish; the model it built is kept in tools/gen-stubs/<package>.json, so a later
run goes on from there (a hand edit of a stand-in goes into that model, or the next run writes it over). Usage:
    python3 tools/gen-stubs.py com.brivono.fs.trframework [more source files or folders ...]
"""
import json, os, re, subprocess, sys, collections

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
PKG = sys.argv[1]
PKG_DIR = PKG.replace('.', '/')
EXTRA = sys.argv[2:]
OUT = os.path.join(ROOT, 'stubs', 'java', PKG_DIR)
MODEL = os.path.join(ROOT, 'tools', 'gen-stubs', '%s.json' % PKG)
CP = open(os.path.join(ROOT, 'target', 'javac-classpath.txt')).read().strip()
HEADER = """/*
 * Stand-in for a part of the bundled SDK in %s that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
"""

PRIMS = {'boolean': 'false', 'byte': '0', 'short': '0', 'int': '0', 'long': '0L', 'float': '0f', 'double': '0d', 'char': "'\\0'"}


def load():
    if os.path.exists(MODEL):
        return json.load(open(MODEL))
    return {}


def cls(model, name):
    if name.split('/')[0] in KOTLIN:
        return {'kind': 'class', 'ext': None, 'impl': [], 'consts': [], 'fields': {}, 'methods': {}, 'ctors': [], 'abstract': False}
    return model.setdefault(name, {'kind': 'class', 'ext': None, 'impl': [], 'consts': [], 'fields': {}, 'methods': {}, 'ctors': [], 'abstract': False})


def simple(t):
    """A javac type name as source text: drops this package's prefix and java.lang."""
    t = t.replace(PKG + '.', '').replace('java.lang.', '')
    t = re.sub(r'\bcapture#\d+ of \?', 'Object', t)
    if not re.match(r'^[A-Za-z_][\w.$]*(<[\w.,\s?<>\[\]$]*>)?(\[\])*$', t.strip()):
        return 'Object'
    return t


def kotlin_names():
    """Classes the tree has in Kotlin, which javac alone does not see: never stubbed."""
    names = set()
    for d, _, fs in os.walk(os.path.join(ROOT, 'src', 'main', 'java')):
        for f in fs:
            if f.endswith('.kt'):
                names.add(f[:-3])
    return names


KOTLIN = kotlin_names()


def sources():
    # files held out for good (heldout.txt entries without "does not compile yet", "new;" or "kt-only")
    held = {l.split(': ')[0] for l in open(os.path.join(ROOT, 'heldout.txt')) if l.strip() and not re.search(r'does not compile yet|new;|kt-only', l)}
    pkg_src = os.path.join(ROOT, 'src', 'main', 'java', PKG_DIR)
    files = [os.path.join(pkg_src, f) for f in sorted(os.listdir(pkg_src) if os.path.isdir(pkg_src) else [])
             if f.endswith('.java') and PKG_DIR + '/' + f not in held]
    for e in EXTRA:
        if os.path.isdir(e):
            files += [os.path.join(d, f) for d, _, fs in os.walk(e) for f in fs
                      if f.endswith('.java') and os.path.relpath(os.path.join(d, f), os.path.join(ROOT, 'src', 'main', 'java')) not in held]
        else:
            files.append(e)
    if os.path.isdir(OUT):
        files += [os.path.join(OUT, f) for f in os.listdir(OUT) if f.endswith('.java')]
    return files


def compile_():
    out = '/tmp/gen-stubs-classes'
    subprocess.run(['rm', '-rf', out]); os.makedirs(out)
    p = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-d', out, '-cp', CP] + sources(), capture_output=True, text=True)
    errs = []
    lines = p.stderr.splitlines()
    i = 0
    while i < len(lines):
        m = re.match(r'^(/\S+\.java):(\d+): error: (.*)$', lines[i])
        if m:
            e = {'file': m.group(1), 'line': int(m.group(2)), 'msg': m.group(3), 'src': '', 'col': 0, 'symbol': '', 'location': ''}
            j = i + 1
            if j < len(lines): e['src'] = lines[j]; j += 1
            if j < len(lines) and lines[j].strip() == '^': e['col'] = lines[j].index('^'); j += 1
            while j < len(lines) and not re.match(r'^/\S+\.java:\d+: ', lines[j]) and not re.match(r'^\d+ errors?$', lines[j]):
                s = lines[j].strip()
                if s.startswith('symbol:'): e['symbol'] = s[7:].strip()
                elif s.startswith('location:'): e['location'] = s[9:].strip()
                else: e['msg'] += ' ' + s
                j += 1
            errs.append(e); i = j
        else:
            i += 1
    return errs


_texts = {}


def text(f):
    if f not in _texts: _texts[f] = open(f, errors='replace').read()
    return _texts[f]


def is_stub(model, name):
    return name.split('<')[0] in model


def loc_class(loc):
    """'class X' / 'interface X' / 'variable v of type X' -> (X, via_instance)."""
    m = re.match(r'(?:class|interface|enum) ([\w.$]+)', loc)
    if m: return simple(m.group(1)).split('<')[0].replace('.', '/'), False
    m = re.match(r'variable \w+ of type ([\w.$<>?, ]+)', loc)
    if m: return simple(m.group(1)).split('<')[0].replace('.', '/'), True
    return None, False


def declared_type(t, name, before):
    """The declared type of a local, field or parameter called name in source text t."""
    ms = list(re.finditer(r'(?<![\w.])([A-Z][\w.]*(?:<[\w.,\s?<>\[\]]*>)?(?:\[\])*|(?:boolean|byte|short|int|long|float|double|char)(?:\[\])*)(?:\[\])*\s+' + re.escape(name) + r'\s*[;=,)]', t))
    ms = [m for m in ms if m.start() < before] or ms
    return ms[-1].group(1) if ms else None


def enclosing_return(t, pos):
    ms = list(re.finditer(r'(?:public|private|protected|static|final|\s)+\s*([\w.<>\[\], ?]+?)\s+\w+\s*\([^()]*\)\s*(?:throws [\w., ]+)?\s*\{', t[:pos]))
    return ms[-1].group(1).strip() if ms else None


def expr_type(e, start, end):
    """The type the code around source[start:end] (a call or field read) wants, or None."""
    t = text(e['file'])
    off = sum(len(l) + 1 for l in t.split('\n')[:e['line'] - 1])
    a, b = off + start, off + end
    before, after = t[max(0, a - 200):a], t[b:b + 80]
    if re.match(r'\s*[;]', after) and re.search(r'(^|[;{}])\s*$', before): return 'void'
    m = re.search(r'\breturn\s*$', before)
    if m and re.match(r'\s*;', after): return enclosing_return(t, a)
    m = re.search(r'(?<![\w.])([A-Z][\w.]*(?:<[\w.,\s?<>\[\]]*>)?(?:\[\])*|(?:boolean|byte|short|int|long|float|double|char)(?:\[\])*)\s+\w+\s*=\s*(\([^()]*\)\s*)?$', before)
    if m and re.match(r'\s*;', after) and not m.group(2): return m.group(1)
    m = re.search(r'(?:^|[^=!<>])\b([\w.]+)\s*=\s*$', before)
    if m and re.match(r'\s*;', after):
        v = m.group(1).split('.')[-1]
        return declared_type(t, v, a)
    m = re.match(r'\s*(==|!=)\s*null', after)
    if m: return 'Object'
    if re.match(r'\s*(==|!=|[<>]=?)\s*-?\d', after): return 'long' if re.match(r'\s*\S+\s*-?\d+L', after) else 'int'
    if re.search(r'(\bif\s*\(|\bwhile\s*\(|!|&&|\|\|)\s*$', before) or re.match(r'\s*(&&|\|\||\?|\))', after) and re.search(r'(\bif\s*\(|\bwhile\s*\(|!|&&|\|\|)\s*$', before):
        return 'boolean'
    if re.match(r'\s*[<>]=?\s*[\d-]', after) or re.match(r'\s*[-+*/%]\s*[\w(]', after) or re.search(r'[-+*/%<>]=?\s*$', before) and not re.search(r'->\s*$', before):
        return 'long' if re.search(r'\d+L\b', after[:15] + before[-15:]) else 'int'
    m = re.search(r'\(\s*(String|int|long|byte\[\]|boolean)\s*\)\s*$', before)
    if m: return m.group(1)
    return None


def call_span(src, col, name):
    """(start, end) of name(...) or name in a source line, name starting at col."""
    i = col
    if src[i:i + len(name)] != name:
        k = src.find(name, col)
        if k < 0: return col, col + len(name)
        i = k
    j = i + len(name)
    while j < len(src) and src[j] == ' ': j += 1
    if j < len(src) and src[j] == '(':
        depth = 0
        while j < len(src):
            if src[j] == '(': depth += 1
            elif src[j] == ')':
                depth -= 1
                if depth == 0: j += 1; break
            j += 1
    else:
        j = i + len(name)
    s = i
    while s > 0 and (src[s - 1].isalnum() or src[s - 1] in '._$'): s -= 1
    return s, j


def params(sig):
    inner = sig[sig.index('(') + 1:sig.rindex(')')]
    out, depth, cur = [], 0, ''
    for ch in inner:
        if ch == '<': depth += 1
        if ch == '>': depth -= 1
        if ch == ',' and depth == 0: out.append(cur.strip()); cur = ''
        else: cur += ch
    if cur.strip(): out.append(cur.strip())
    return [re.sub(r'<anonymous ([\w.$]+)>', r'\1', simple(p)).replace('<nulltype>', 'Object').replace('<null>', 'Object') for p in out]


def foreign(name, path):
    """The class is another package's: the package's files, or this file, import it from there."""
    if not KNOWN: known_imports()
    return (KNOWN.get(name, PKG + '.' + name) != PKG + '.' + name
            or re.search(r'^import\s+(?!' + re.escape(PKG) + r'\.[A-Z])[\w.]+\.' + re.escape(name) + r'\s*;', text(path), re.M) is not None)


def step(model, errs, unresolved):
    changed = 0
    for e in errs:
        msg, sym, loc, src = e['msg'], e['symbol'], e['location'], e['src']
        if msg.startswith('cannot find symbol') and sym:
            kind, _, rest = sym.partition(' ')
            rest = rest.strip()
            owner, inst = loc_class(loc)
            if kind == 'class':
                name = rest.split('<')[0]
                own = e['file'].startswith(os.path.join(ROOT, 'src', 'main', 'java', PKG_DIR) + '/') or e['file'].startswith(OUT + '/')
                if not own and loc != 'package ' + PKG:
                    unresolved.append(('class', name, e['file'], e['line'], loc))
                    continue
                if foreign(name, e['file']):
                    unresolved.append(('class', name, e['file'], e['line'], 'imported from another package'))
                    continue
                if loc.startswith('package ') and loc != 'package ' + PKG:
                    unresolved.append(('class', name, e['file'], e['line'], loc))
                    continue
                if owner and is_stub(model, owner) and re.search(r'\b' + re.escape(owner.split('.')[-1]) + r'\s*\.\s*' + re.escape(name) + r'\b', src):
                    key = owner + '/' + name
                else:
                    key = name
                if key not in model and key.split('/')[0] not in KOTLIN: cls(model, key); changed += 1
                continue
            if kind == 'variable':
                name = rest
                if foreign(name, e['file']):
                    unresolved.append(('class', name, e['file'], e['line'], 'imported from another package'))
                    continue
                if re.search(r'\b' + re.escape(name) + r'\s*\.\s*\w', src[e['col']:]) and name[:1].isupper() and not name.isupper():
                    if owner and is_stub(model, owner) and re.search(re.escape(owner.split('.')[-1]) + r'\s*\.\s*' + re.escape(name) + r'\b', src):
                        key = owner + '/' + name
                    else:
                        key = name
                    if key not in model and key.split('/')[0] not in KOTLIN: cls(model, key); changed += 1
                    continue
                mcase = re.match(r'\s*case\s+' + re.escape(name) + r'\s*[:,-]', src)
                if mcase or (not owner or not is_stub(model, owner)):
                    # a case label or a constant of an enum the code switches on: by its prefix
                    cands = [c for c in model if model[c]['kind'] == 'enum' and name.startswith(c.split('/')[-1])]
                    if cands:
                        c = max(cands, key=len)
                        if name not in model[c]['consts']: model[c]['consts'].append(name); changed += 1
                        continue
                    unresolved.append(('variable', name, e['file'], e['line'], src.strip()))
                    continue
                c = model[owner]
                static = not inst
                s0, t0 = call_span(src, e['col'], name)
                hint = expr_type(e, s0, t0)
                if static and not c['ctors'] and (c['kind'] == 'enum' or name.startswith(owner.split('/')[-1]) or name.isupper() or (name[:1].isupper() and hint in (None, 'Object', owner.split('/')[-1]))):
                    c['kind'] = 'enum'
                    if name not in c['consts']: c['consts'].append(name); changed += 1
                    continue
                if name not in c['fields']:
                    s, t_ = call_span(src, e['col'], name)
                    typ = expr_type(e, s, t_) or 'Object'
                    if typ == 'void': typ = 'Object'
                    c['fields'][name] = {'type': simple(typ), 'static': static}
                    changed += 1
                continue
            if kind == 'method':
                if '[...]' in rest:
                    unresolved.append(('method', rest, e['file'], e['line'], src.strip()))
                    continue
                name = rest[:rest.index('(')]
                ps = params(rest)
                if not owner or not is_stub(model, owner):
                    unresolved.append(('method', rest, e['file'], e['line'], src.strip()))
                    continue
                c = model[owner]
                key = name + '(' + ','.join(ps) + ')'
                if key not in c['methods']:
                    s, t_ = call_span(src, e['col'], name)
                    typ = expr_type(e, s, t_) or 'Object'
                    static = not inst and re.search(r'\b' + re.escape(owner.split('/')[-1]) + r'\s*\.\s*' + re.escape(name) + r'\s*\(', src) is not None
                    c['methods'][key] = {'name': name, 'params': ps, 'ret': simple(typ), 'static': bool(static), 'abstract': False}
                    changed += 1
                continue
        m = re.match(r'package ([A-Z]\w*) does not exist', msg)
        if m and foreign(m.group(1), e['file']):
            unresolved.append(('class', m.group(1), e['file'], e['line'], 'imported from another package'))
            continue
        if m:
            outer = m.group(1)
            mm = re.search(re.escape(outer) + r'\s*\.\s*([A-Z]\w*)', src)
            if outer not in model and outer not in KOTLIN: cls(model, outer); changed += 1
            if mm and outer + '/' + mm.group(1) not in model and outer not in KOTLIN:
                cls(model, outer + '/' + mm.group(1)); changed += 1
            continue
        m = re.match(r'package ([A-Z]\w*)\.(\w+) does not exist', msg)
        if m:
            a, b = m.group(1), m.group(2)
            for k in (a, a + '/' + b):
                if k not in model and a not in KOTLIN: cls(model, k); changed += 1
            continue
        if msg.startswith('interface expected here'):
            mm = re.findall(r'\b([A-Z][\w$]*)', src[e['col']:])
            if mm and is_stub(model, mm[0]) and model[mm[0]]['kind'] != 'interface':
                model[mm[0]]['kind'] = 'interface'; changed += 1
            continue
        m = re.match(r'incompatible types: (\w+) cannot be converted to ([\w.$]+)$', msg)
        if m and is_stub(model, simple(m.group(2))) and model[simple(m.group(2))]['kind'] in ('class', 'enum') and (m.group(1) in model.get(simple(m.group(2)), {}).get('consts', []) or re.match(r'[A-Z]', m.group(1))) and m.group(1) in model and not model[m.group(1)]['fields'] and not model[m.group(1)]['methods']:
            # a constant that was taken for a class: it is a constant of the enum it is used as
            target = simple(m.group(2))
            model[target]['kind'] = 'enum'
            if m.group(1) not in model[target]['consts']: model[target]['consts'].append(m.group(1))
            del model[m.group(1)]
            changed += 1
            continue
        m = re.match(r'incompatible types: (Object|void) cannot be converted to (.+)$', msg) or re.match(r"incompatible types: possible lossy conversion from \w+ to (\w+)", msg) and None
        if m:
            want = simple(m.group(2))
            # which stub member on this line returns Object here
            for cname, c in model.items():
                for k, md in c['methods'].items():
                    if md['ret'] in ('Object', 'void') and re.search(r'\b' + re.escape(md['name']) + r'\s*\(', src[e['col']:]):
                        md['ret'] = want; changed += 1; break
                else:
                    for fname, fd in c['fields'].items():
                        if fd['type'] == 'Object' and re.search(r'\.\s*' + re.escape(fname) + r'\b', src[max(0, e['col'] - 1):]):
                            fd['type'] = want; changed += 1; break
                    else:
                        continue
                    break
                break
            continue
        m = re.match(r'constructor (\w+) in (?:class|enum) ([\w.$]+) cannot be applied to given types;.*found: *(.*?)\s*reason', msg)
        if m and is_stub(model, simple(m.group(2))):
            found = m.group(3).strip()
            ps = [] if found in ('no arguments', '') else params('(' + found + ')')
            c = model[simple(m.group(2))]
            if ps not in c['ctors']: c['ctors'].append(ps); changed += 1
            continue
        m = re.match(r'no suitable constructor found for (\w+)\((.*?)\)', msg)
        if m and is_stub(model, m.group(1)):
            ps = params('(' + m.group(2) + ')')
            c = model[m.group(1)]
            if ps not in c['ctors']: c['ctors'].append(ps); changed += 1
            continue
        m = re.match(r'(\w+) is abstract; cannot be instantiated', msg)
        if m and is_stub(model, m.group(1)) and not model[m.group(1)].get('instantiated'):
            model[m.group(1)]['kind'] = 'class'; model[m.group(1)]['instantiated'] = True
            for md in model[m.group(1)]['methods'].values(): md['abstract'] = False
            changed += 1
            continue
        m = re.match(r'incompatible types: (\S+) is not a functional interface', msg)
        if m and is_stub(model, simple(m.group(1)).replace('.', '/')):
            c = model[simple(m.group(1)).replace('.', '/')]
            if len(c['methods']) == 1:
                for md in c['methods'].values(): md['abstract'] = True
                changed += 1
            continue
        if msg.startswith('an enum switch case label must be the unqualified name of an enumeration constant'):
            label = re.match(r'\s*case\s+(\w+)', src)
            t = text(e['file']); lines = t.split('\n')
            sw = None
            for k in range(e['line'] - 1, max(0, e['line'] - 80), -1):
                sm = re.search(r'switch\s*\((.*)\)\s*\{?\s*$', lines[k])
                if sm: sw = sm.group(1).strip(); break
            typ = None
            if sw:
                last = re.sub(r'\(.*\)$', '', sw).split('.')[-1]
                if sw.endswith(')'):
                    for cc in model.values():
                        for md in cc['methods'].values():
                            if md['name'] == last: typ = md['ret']
                else:
                    typ = declared_type(t, last, len(t))
            if label and typ and is_stub(model, typ):
                c = model[typ]; c['kind'] = 'enum'
                if label.group(1) not in c['consts']: c['consts'].append(label.group(1)); changed += 1
            else:
                unresolved.append(('case', label.group(1) if label else '?', e['file'], e['line'], sw or ''))
            continue
        if msg.startswith('method does not override or implement a method from a supertype'):
            t = text(e['file'])
            lines = t.split('\n')
            decl = ' '.join(lines[e['line']:e['line'] + 3])
            dm = re.search(r'(?:public|protected)?\s*(?:final\s+)?([\w.<>\[\], ?]+?)\s+(\w+)\s*\(([^)]*)\)', decl)
            pos = sum(len(l) + 1 for l in lines[:e['line']])
            # the nearest enclosing `new X(...) {` or class header with stub supertypes
            heads = list(re.finditer(r'new\s+([\w.$]+)(?:<[^{;]*?>)?\s*\([^;{]*\)\s*\{|class\s+\w+[^{]*?(?:extends|implements)\s+([^{]+)\{', t[:pos]))
            sup = None
            for h in reversed(heads):
                names = [h.group(1)] if h.group(1) else re.findall(r'\b([A-Z][\w.$]*)', h.group(2))
                names = [simple(n).split('.')[-1] if is_stub(model, simple(n).split('.')[-1]) else n.replace('.', '/') for n in names]
                stubs_named = [n for n in names if is_stub(model, n)]
                if stubs_named and len(stubs_named) < len(names):
                    break  # the method may belong to a supertype outside this package: left for a hand
                if stubs_named: sup = stubs_named[0]; break
                if h.group(1): break
            if sup and dm:
                ps = [re.sub(r'\s+\w+$', '', p.strip().replace('final ', '')).strip() for p in dm.group(3).split(',') if p.strip()]
                key = dm.group(2) + '(' + ','.join(ps) + ')'
                c = model[sup]
                if key not in c['methods']:
                    ret = re.sub(r'\b(public|protected|private|final|synchronized|static|abstract)\s+', '', dm.group(1)).strip()
                    c['methods'][key] = {'name': dm.group(2), 'params': ps, 'ret': ret, 'static': False, 'abstract': False, 'overridden': True}
                    changed += 1
            else:
                unresolved.append(('override', e['line'], e['file'], e['line'], decl.strip()[:100]))
            continue
        unresolved.append(('other', msg[:150], e['file'], e['line'], src.strip()[:100]))
    return changed


def default(t):
    return PRIMS.get(t, 'null')


KNOWN = {}


def known_imports():
    for f in sources():
        if f.startswith(OUT): continue
        for imp in re.findall(r'^import\s+([\w.]+\.([A-Z]\w*));', text(f), re.M):
            KNOWN.setdefault(imp[1], imp[0])


def render(model):
    os.makedirs(OUT, exist_ok=True)
    if not KNOWN: known_imports()
    tops = sorted(k for k in model if '/' not in k)
    for top in tops:
        body = render_class(model, top, 0)
        imports = set(re.findall(r'\b((?:java|javax|android|androidx|org|com|net)\.[a-z]\w*(?:\.[a-z]\w*)*\.[A-Z]\w*)', body))
        for word in set(re.findall(r'\b([A-Z]\w*)\b', body)):
            if word in KNOWN and word not in model and not KNOWN[word].startswith(PKG + '.'): imports.add(KNOWN[word])
        imports = sorted(imports)
        # plain names for the common JDK/Android types the signatures carry
        for imp in imports:
            body = body.replace(imp, imp.split('.')[-1])
        head = HEADER % PKG + 'package %s;\n\n' % PKG + ''.join('import %s;\n' % i for i in imports) + ('\n' if imports else '')
        open(os.path.join(OUT, top + '.java'), 'w').write(head + body)


def render_class(model, key, depth):
    c = model[key]
    ind = '    ' * depth
    name = key.split('/')[-1]
    mods = 'public ' + ('static ' if depth else '')
    kind = c['kind']
    has_abstract = any(m.get('abstract') for m in c['methods'].values())
    if kind == 'class' and c['methods'] and all(m.get('overridden') for m in c['methods'].values()) and not c['fields'] and not c['ctors'] and not c.get('instantiated'):
        kind = 'interface'
    if kind == 'interface' and (c['fields'] or c['ctors']):
        kind = 'class'
    head = ind + mods + ('abstract ' if has_abstract and kind == 'class' else '') + kind + ' ' + name
    if c['ext']: head += ' extends ' + c['ext']
    if c['impl']: head += (' extends ' if kind == 'interface' else ' implements ') + ', '.join(c['impl'])
    out = [head + ' {']
    if kind == 'enum':
        out.append(ind + '    ' + ', '.join(c['consts'] or []) + ';')
        if any(m['name'] in ('intVal', 'value') for m in c['methods'].values()):
            pass
    for f, fd in sorted(c['fields'].items()):
        out.append(ind + '    public ' + ('static ' if fd['static'] else '') + fd['type'] + ' ' + f + ';')
    for ps in c['ctors']:
        out.append(ind + '    public %s(%s) {\n%s    }' % (name, ', '.join('%s p%d' % (p, i) for i, p in enumerate(ps)), ind))
    if c['ctors'] and [] not in c['ctors'] and kind == 'class':
        pass
    for k, md in sorted(c['methods'].items()):
        sig = '%s(%s)' % (md['name'], ', '.join('%s p%d' % (p, i) for i, p in enumerate(md['params'])))
        if md.get('abstract') and not md['static']:
            if kind == 'class':
                out.append(ind + '    public abstract ' + md['ret'] + ' ' + sig + ';')
                continue
            out.append(ind + '    ' + md['ret'] + ' ' + sig + ';')
            continue
        if kind == 'interface' and not md['static'] and False:
            continue
        pre = ind + '    ' + ('' if kind == 'interface' and not md['static'] else 'public ') + ('default ' if kind == 'interface' and not md['static'] else '') + ('static ' if md['static'] else '')
        body = '' if md['ret'] == 'void' else ' return %s; ' % enum_default(model, md)
        out.append(pre + md['ret'] + ' ' + sig + ' {' + (body if body else ' ') + '}')
    for sub in sorted(k for k in model if k.startswith(key + '/') and '/' not in k[len(key) + 1:]):
        out.append(render_class(model, sub, depth + 1))
    out.append(ind + '}\n')
    return '\n'.join(out)


def enum_default(model, md):
    t = md['ret']
    if t in PRIMS: return PRIMS[t]
    if t == 'String': return 'null'
    return 'null'


def main():
    model = load()
    for r in range(int(os.environ.get("ROUNDS", "40"))):
        errs = compile_()
        unresolved = []
        n = step(model, errs, unresolved)
        render(model)
        json.dump(model, open(MODEL, 'w'), separators=(',', ':'), sort_keys=True)
        print('round %d: %d errors, %d additions' % (r, len(errs), n))
        if not n:
            break
    seen = set()
    for u in unresolved:
        k = (u[0], u[1], u[4])
        if k in seen: continue
        seen.add(k)
        print('  left:', u[0], u[1], os.path.basename(u[2]) + ':' + str(u[3]), '|', u[4])


if __name__ == '__main__':
    main()
