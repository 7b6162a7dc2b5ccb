/*
 * Holds one applicant's data as flat private fields, each behind a getter and setter with no
 * logic, checks or links between them. Personal, address, employment and authentication values sit
 * side by side in the one object. The two flags datosDireccion and datosEmpleo are plain fields:
 * setting an address or employer field does not change them, so whoever fills a group must also
 * set its flag. Until set, fields keep Java defaults: null for text, dates and boxed numbers, zero
 * for ints, false for flags.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * The applicant of a request: names, birth date, tax and population keys, identification, one
 * address, one employer and the answers of the authentication segment. A request carries up to
 * four of them, one address or employer each; getDatosDireccion and getDatosEmpleo tell whether the
 * parsers filled that part. Amounts that may be missing are boxed, so null means "not given".
 */
public class SolicitudVO implements Serializable {

	/**
	 * The fixed serialVersionUID keeps compatible field changes readable. All fields are String,
	 * Date, Integer or primitives, so an instance serializes without extra requirements.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Name and identification parts are stored separately as given text. Nothing here joins them
	 * into a full name or checks the layout of rfc, curp or the other keys.
	 */
	private String cveOtorgante;
	private String primerNombre;
	private String segundoNombre;
	private String apellPaterno;
	private String apellMaterno;
	private String apellAdicional;
	private String prefijo;
	private String sufijo;
	private String rfc;
	private String curp;
	private String claveImpuesto;
	private String nac;
	private String otroPais;
	private String residencia;
	private String edoCivil;
	private String sexo;
	private String cveIfe;
	private String numCedula;
	private String numeroLicencia;
	/**
	 * This text is kept apart from the int numDependientes; neither is derived from or checked
	 * against the other.
	 */
	private String edadDependientes;
	private String nperscveScore;
	private String usuario;
	/**
	 * Date fields keep the caller's Date object by reference, so later changes to that object show
	 * through the getter.
	 */
	private Date fechaNac;
	private Date fechaDefuncion;
	private Date fechaRecepcionDatosDep;
	/**
	 * These ints default to 0 and cannot be null, so "never set" and "set to zero" read the same.
	 */
	private int numDependientes;
	private int cveRes;
	/**
	 * direccion and calle are independent fields; neither is built from the other, so code that
	 * needs both must set both.
	 */
	private String direccion;
	private String calle;
	private String colonia;
	private String delegMunic;
	private String ciudad;
	private String estado;
	private String codigo;
	private String numTelefono;
	private String numExtension;
	private String numFax;
	private String tipoDomicilio;
	private String indicadorDomicilio;
	private String origenDomicilio;
	/**
	 * tipoAsent is boxed, so null can mean "not given". Compare cveRes above, an int that reads 0
	 * when unset.
	 */
	private Integer tipoAsent;
	private Date fechaResidencia;
	private Date fechaReporteDomicilio;
	private Date fechaReporteDireccion;
	/**
	 * The employer fields mirror the address fields with an Emp suffix. They are separate storage:
	 * getColonia never falls back to coloniaEmp, and the reverse holds too.
	 */
	private String nombreEmpresa;
	private String direccionEmp;
	private String calleEmp;
	private String coloniaEmp;
	private String delegMunicEmp;
	private String ciudadEmp;
	private String estadoEmp;
	private String codigoEmp;
	private String numTelefonoEmp;
	private String numExtensionEmp;
	private String numFaxEmp;
	private String puesto;
	private String cveUnidadMonetaria;
	private String cveSalarioBase;
	/**
	 * salarioMens is text and sueldo is an Integer; neither is computed from the other, and both
	 * may be set independently.
	 */
	private String salarioMens;
	private String cveEmpleado;
	private String modoVerificacion;
	/**
	 * Boxed: null means not given. Unboxing a null sueldo into an int throws NullPointerException.
	 */
	private Integer sueldo;
	private Date fechaContratacion;
	private Date fechaUltDia;
	private Date fechaVerifEmp;
	private Date fechaRegistroEmp;
	private Date fechaAltaEmp;
	private Date fechaActEmp;
	private Date fechaProcCteEmp;
	/**
	 * These dates have no Emp suffix and are separate from fechaVerifEmp, fechaRegistroEmp,
	 * fechaAltaEmp and fechaProcCteEmp above; each pair is set on its own.
	 */
	private Date fechaVerif;
	private Date fechaRegistro;
	private Date fechaAlta;
	private Date fechaActual;
	private Date fechaBaja;
	private Date fechaEjecucion;
	private Date fechaProcCte;
	private Date fechaProcCteDom;
	private Date fechaRespuesta;
	/**
	 * The authentication answers are stored as plain text, exactly as set. isAutenticado is a
	 * separate flag and is never derived from them here.
	 */
	private String tipoSalida;
	private String refOperador;
	private String cuentaConTDC;
	private String cuatroDigitos;
	private String creditoHipotecario;
	private String creditoAutomotriz;
	private String numAutenticacion;
	private String numSolicitud;
	private String folio;
	private String obs;
	/**
	 * cvePersona is boxed, so it can be null. prodRequerido and tipoConsulta below are ints and
	 * default to 0.
	 */
	private Integer cvePersona;
	private int prodRequerido;
	private int tipoConsulta;
	/**
	 * All three flags start false and change only through their setters.
	 */
	private boolean datosDireccion;
	private boolean datosEmpleo;
	private boolean autenticado;

	public String getCveOtorgante() {
		return cveOtorgante;
	}

	public void setCveOtorgante(String cveOtorgante) {
		this.cveOtorgante = cveOtorgante;
	}

	public String getPrimerNombre() {
		return primerNombre;
	}

	public void setPrimerNombre(String primerNombre) {
		this.primerNombre = primerNombre;
	}

	public String getSegundoNombre() {
		return segundoNombre;
	}

	public void setSegundoNombre(String segundoNombre) {
		this.segundoNombre = segundoNombre;
	}

	public String getApellPaterno() {
		return apellPaterno;
	}

	public void setApellPaterno(String apellPaterno) {
		this.apellPaterno = apellPaterno;
	}

	public String getApellMaterno() {
		return apellMaterno;
	}

	public void setApellMaterno(String apellMaterno) {
		this.apellMaterno = apellMaterno;
	}

	public String getApellAdicional() {
		return apellAdicional;
	}

	public void setApellAdicional(String apellAdicional) {
		this.apellAdicional = apellAdicional;
	}

	public String getPrefijo() {
		return prefijo;
	}

	public void setPrefijo(String prefijo) {
		this.prefijo = prefijo;
	}

	public String getSufijo() {
		return sufijo;
	}

	public void setSufijo(String sufijo) {
		this.sufijo = sufijo;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public String getCurp() {
		return curp;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}

	public String getClaveImpuesto() {
		return claveImpuesto;
	}

	public void setClaveImpuesto(String claveImpuesto) {
		this.claveImpuesto = claveImpuesto;
	}

	public String getNac() {
		return nac;
	}

	public void setNac(String nac) {
		this.nac = nac;
	}

	public String getOtroPais() {
		return otroPais;
	}

	public void setOtroPais(String otroPais) {
		this.otroPais = otroPais;
	}

	public String getResidencia() {
		return residencia;
	}

	public void setResidencia(String residencia) {
		this.residencia = residencia;
	}

	public String getEdoCivil() {
		return edoCivil;
	}

	public void setEdoCivil(String edoCivil) {
		this.edoCivil = edoCivil;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public String getCveIfe() {
		return cveIfe;
	}

	public void setCveIfe(String cveIfe) {
		this.cveIfe = cveIfe;
	}

	public String getNumCedula() {
		return numCedula;
	}

	public void setNumCedula(String numCedula) {
		this.numCedula = numCedula;
	}

	public String getNumeroLicencia() {
		return numeroLicencia;
	}

	public void setNumeroLicencia(String numeroLicencia) {
		this.numeroLicencia = numeroLicencia;
	}

	public String getEdadDependientes() {
		return edadDependientes;
	}

	public void setEdadDependientes(String edadDependientes) {
		this.edadDependientes = edadDependientes;
	}

	public String getNperscveScore() {
		return nperscveScore;
	}

	public void setNperscveScore(String nperscveScore) {
		this.nperscveScore = nperscveScore;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public Date getFechaNac() {
		return fechaNac;
	}

	/**
	 * Stores the Date reference itself; a caller that later mutates it changes the applicant's
	 * birth date too.
	 */
	public void setFechaNac(Date fechaNac) {
		this.fechaNac = fechaNac;
	}

	public Date getFechaDefuncion() {
		return fechaDefuncion;
	}

	public void setFechaDefuncion(Date fechaDefuncion) {
		this.fechaDefuncion = fechaDefuncion;
	}

	public Date getFechaRecepcionDatosDep() {
		return fechaRecepcionDatosDep;
	}

	public void setFechaRecepcionDatosDep(Date fechaRecepcionDatosDep) {
		this.fechaRecepcionDatosDep = fechaRecepcionDatosDep;
	}

	public int getNumDependientes() {
		return numDependientes;
	}

	/**
	 * No range check: any int, negative included, is stored as given.
	 */
	public void setNumDependientes(int numDependientes) {
		this.numDependientes = numDependientes;
	}

	public int getCveRes() {
		return cveRes;
	}

	public void setCveRes(int cveRes) {
		this.cveRes = cveRes;
	}

	public String getDireccion() {
		return direccion;
	}

	/**
	 * Sets only direccion; datosDireccion keeps its previous value.
	 */
	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public String getCalle() {
		return calle;
	}

	public void setCalle(String calle) {
		this.calle = calle;
	}

	public String getColonia() {
		return colonia;
	}

	public void setColonia(String colonia) {
		this.colonia = colonia;
	}

	public String getDelegMunic() {
		return delegMunic;
	}

	public void setDelegMunic(String delegMunic) {
		this.delegMunic = delegMunic;
	}

	public String getCiudad() {
		return ciudad;
	}

	public void setCiudad(String ciudad) {
		this.ciudad = ciudad;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getNumTelefono() {
		return numTelefono;
	}

	public void setNumTelefono(String numTelefono) {
		this.numTelefono = numTelefono;
	}

	public String getNumExtension() {
		return numExtension;
	}

	public void setNumExtension(String numExtension) {
		this.numExtension = numExtension;
	}

	public String getNumFax() {
		return numFax;
	}

	public void setNumFax(String numFax) {
		this.numFax = numFax;
	}

	public String getTipoDomicilio() {
		return tipoDomicilio;
	}

	public void setTipoDomicilio(String tipoDomicilio) {
		this.tipoDomicilio = tipoDomicilio;
	}

	public String getIndicadorDomicilio() {
		return indicadorDomicilio;
	}

	public void setIndicadorDomicilio(String indicadorDomicilio) {
		this.indicadorDomicilio = indicadorDomicilio;
	}

	public String getOrigenDomicilio() {
		return origenDomicilio;
	}

	public void setOrigenDomicilio(String origenDomicilio) {
		this.origenDomicilio = origenDomicilio;
	}

	/**
	 * Returns null until a non-null value is set. setTipoAsent accepts null, so a value can be
	 * cleared again, unlike an int field.
	 */
	public Integer getTipoAsent() {
		return tipoAsent;
	}

	public void setTipoAsent(Integer tipoAsent) {
		this.tipoAsent = tipoAsent;
	}

	public Date getFechaResidencia() {
		return fechaResidencia;
	}

	public void setFechaResidencia(Date fechaResidencia) {
		this.fechaResidencia = fechaResidencia;
	}

	public Date getFechaReporteDomicilio() {
		return fechaReporteDomicilio;
	}

	public void setFechaReporteDomicilio(Date fechaReporteDomicilio) {
		this.fechaReporteDomicilio = fechaReporteDomicilio;
	}

	public Date getFechaReporteDireccion() {
		return fechaReporteDireccion;
	}

	public void setFechaReporteDireccion(Date fechaReporteDireccion) {
		this.fechaReporteDireccion = fechaReporteDireccion;
	}

	public String getNombreEmpresa() {
		return nombreEmpresa;
	}

	public void setNombreEmpresa(String nombreEmpresa) {
		this.nombreEmpresa = nombreEmpresa;
	}

	public String getDireccionEmp() {
		return direccionEmp;
	}

	/**
	 * Sets only direccionEmp; datosEmpleo is left unchanged.
	 */
	public void setDireccionEmp(String direccionEmp) {
		this.direccionEmp = direccionEmp;
	}

	public String getCalleEmp() {
		return calleEmp;
	}

	public void setCalleEmp(String calleEmp) {
		this.calleEmp = calleEmp;
	}

	public String getColoniaEmp() {
		return coloniaEmp;
	}

	public void setColoniaEmp(String coloniaEmp) {
		this.coloniaEmp = coloniaEmp;
	}

	public String getDelegMunicEmp() {
		return delegMunicEmp;
	}

	public void setDelegMunicEmp(String delegMunicEmp) {
		this.delegMunicEmp = delegMunicEmp;
	}

	public String getCiudadEmp() {
		return ciudadEmp;
	}

	public void setCiudadEmp(String ciudadEmp) {
		this.ciudadEmp = ciudadEmp;
	}

	public String getEstadoEmp() {
		return estadoEmp;
	}

	public void setEstadoEmp(String estadoEmp) {
		this.estadoEmp = estadoEmp;
	}

	public String getCodigoEmp() {
		return codigoEmp;
	}

	public void setCodigoEmp(String codigoEmp) {
		this.codigoEmp = codigoEmp;
	}

	public String getNumTelefonoEmp() {
		return numTelefonoEmp;
	}

	public void setNumTelefonoEmp(String numTelefonoEmp) {
		this.numTelefonoEmp = numTelefonoEmp;
	}

	public String getNumExtensionEmp() {
		return numExtensionEmp;
	}

	public void setNumExtensionEmp(String numExtensionEmp) {
		this.numExtensionEmp = numExtensionEmp;
	}

	public String getNumFaxEmp() {
		return numFaxEmp;
	}

	public void setNumFaxEmp(String numFaxEmp) {
		this.numFaxEmp = numFaxEmp;
	}

	public String getPuesto() {
		return puesto;
	}

	public void setPuesto(String puesto) {
		this.puesto = puesto;
	}

	public String getCveUnidadMonetaria() {
		return cveUnidadMonetaria;
	}

	public void setCveUnidadMonetaria(String cveUnidadMonetaria) {
		this.cveUnidadMonetaria = cveUnidadMonetaria;
	}

	public String getCveSalarioBase() {
		return cveSalarioBase;
	}

	public void setCveSalarioBase(String cveSalarioBase) {
		this.cveSalarioBase = cveSalarioBase;
	}

	public String getSalarioMens() {
		return salarioMens;
	}

	public void setSalarioMens(String salarioMens) {
		this.salarioMens = salarioMens;
	}

	public String getCveEmpleado() {
		return cveEmpleado;
	}

	public void setCveEmpleado(String cveEmpleado) {
		this.cveEmpleado = cveEmpleado;
	}

	public String getModoVerificacion() {
		return modoVerificacion;
	}

	public void setModoVerificacion(String modoVerificacion) {
		this.modoVerificacion = modoVerificacion;
	}

	/**
	 * Returns the Integer as stored, which may be null; assigning it to an int without a null
	 * check throws.
	 */
	public Integer getSueldo() {
		return sueldo;
	}

	/**
	 * Takes an Integer, so passing null returns sueldo to "not given".
	 */
	public void setSueldo(Integer sueldo) {
		this.sueldo = sueldo;
	}

	public Date getFechaContratacion() {
		return fechaContratacion;
	}

	public void setFechaContratacion(Date fechaContratacion) {
		this.fechaContratacion = fechaContratacion;
	}

	public Date getFechaUltDia() {
		return fechaUltDia;
	}

	public void setFechaUltDia(Date fechaUltDia) {
		this.fechaUltDia = fechaUltDia;
	}

	public Date getFechaVerifEmp() {
		return fechaVerifEmp;
	}

	public void setFechaVerifEmp(Date fechaVerifEmp) {
		this.fechaVerifEmp = fechaVerifEmp;
	}

	public Date getFechaRegistroEmp() {
		return fechaRegistroEmp;
	}

	public void setFechaRegistroEmp(Date fechaRegistroEmp) {
		this.fechaRegistroEmp = fechaRegistroEmp;
	}

	public Date getFechaAltaEmp() {
		return fechaAltaEmp;
	}

	public void setFechaAltaEmp(Date fechaAltaEmp) {
		this.fechaAltaEmp = fechaAltaEmp;
	}

	public Date getFechaActEmp() {
		return fechaActEmp;
	}

	public void setFechaActEmp(Date fechaActEmp) {
		this.fechaActEmp = fechaActEmp;
	}

	public Date getFechaProcCteEmp() {
		return fechaProcCteEmp;
	}

	public void setFechaProcCteEmp(Date fechaProcCteEmp) {
		this.fechaProcCteEmp = fechaProcCteEmp;
	}

	public Date getFechaVerif() {
		return fechaVerif;
	}

	public void setFechaVerif(Date fechaVerif) {
		this.fechaVerif = fechaVerif;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	public Date getFechaActual() {
		return fechaActual;
	}

	public void setFechaActual(Date fechaActual) {
		this.fechaActual = fechaActual;
	}

	public Date getFechaBaja() {
		return fechaBaja;
	}

	public void setFechaBaja(Date fechaBaja) {
		this.fechaBaja = fechaBaja;
	}

	public Date getFechaEjecucion() {
		return fechaEjecucion;
	}

	public void setFechaEjecucion(Date fechaEjecucion) {
		this.fechaEjecucion = fechaEjecucion;
	}

	public Date getFechaProcCte() {
		return fechaProcCte;
	}

	public void setFechaProcCte(Date fechaProcCte) {
		this.fechaProcCte = fechaProcCte;
	}

	public Date getFechaProcCteDom() {
		return fechaProcCteDom;
	}

	public void setFechaProcCteDom(Date fechaProcCteDom) {
		this.fechaProcCteDom = fechaProcCteDom;
	}

	public Date getFechaRespuesta() {
		return fechaRespuesta;
	}

	public void setFechaRespuesta(Date fechaRespuesta) {
		this.fechaRespuesta = fechaRespuesta;
	}

	public String getTipoSalida() {
		return tipoSalida;
	}

	public void setTipoSalida(String tipoSalida) {
		this.tipoSalida = tipoSalida;
	}

	public String getRefOperador() {
		return refOperador;
	}

	public void setRefOperador(String refOperador) {
		this.refOperador = refOperador;
	}

	public String getCuentaConTDC() {
		return cuentaConTDC;
	}

	public void setCuentaConTDC(String cuentaConTDC) {
		this.cuentaConTDC = cuentaConTDC;
	}

	public String getCuatroDigitos() {
		return cuatroDigitos;
	}

	public void setCuatroDigitos(String cuatroDigitos) {
		this.cuatroDigitos = cuatroDigitos;
	}

	public String getCreditoHipotecario() {
		return creditoHipotecario;
	}

	public void setCreditoHipotecario(String creditoHipotecario) {
		this.creditoHipotecario = creditoHipotecario;
	}

	public String getCreditoAutomotriz() {
		return creditoAutomotriz;
	}

	public void setCreditoAutomotriz(String creditoAutomotriz) {
		this.creditoAutomotriz = creditoAutomotriz;
	}

	public String getNumAutenticacion() {
		return numAutenticacion;
	}

	public void setNumAutenticacion(String numAutenticacion) {
		this.numAutenticacion = numAutenticacion;
	}

	public String getNumSolicitud() {
		return numSolicitud;
	}

	public void setNumSolicitud(String numSolicitud) {
		this.numSolicitud = numSolicitud;
	}

	public String getFolio() {
		return folio;
	}

	public void setFolio(String folio) {
		this.folio = folio;
	}

	public String getObs() {
		return obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}

	public Integer getCvePersona() {
		return cvePersona;
	}

	/**
	 * Accepts null, which marks the person key as not given; getCvePersona then returns null.
	 */
	public void setCvePersona(Integer cvePersona) {
		this.cvePersona = cvePersona;
	}

	public int getProdRequerido() {
		return prodRequerido;
	}

	/**
	 * Stored as any int, with no range check; 0 is also the value before any call.
	 */
	public void setProdRequerido(int prodRequerido) {
		this.prodRequerido = prodRequerido;
	}

	public int getTipoConsulta() {
		return tipoConsulta;
	}

	public void setTipoConsulta(int tipoConsulta) {
		this.tipoConsulta = tipoConsulta;
	}

	/**
	 * Uses get rather than is. JavaBeans accepts either for a primitive boolean, so introspection
	 * still finds the property datosDireccion.
	 */
	public boolean getDatosDireccion() {
		return datosDireccion;
	}

	public void setDatosDireccion(boolean datosDireccion) {
		this.datosDireccion = datosDireccion;
	}

	/**
	 * Same get-prefixed boolean form as getDatosDireccion; returns false until
	 * setDatosEmpleo(true) runs.
	 */
	public boolean getDatosEmpleo() {
		return datosEmpleo;
	}

	public void setDatosEmpleo(boolean datosEmpleo) {
		this.datosEmpleo = datosEmpleo;
	}

	/**
	 * False until setAutenticado(true) runs; no other field changes it.
	 */
	public boolean isAutenticado() {
		return autenticado;
	}

	public void setAutenticado(boolean autenticado) {
		this.autenticado = autenticado;
	}
}
