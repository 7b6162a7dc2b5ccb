/*
 * Parses a credit query XML document into the mapped Consulta tree with XStream. It then checks
 * the first Persona's fields and copies them into the value objects held by one SuperArrayVO: an
 * EncabezadoVO header, SolicitudVO slots for name, addresses and jobs, a CuentaVO array, three
 * PreguntasVO and an optional BioEvidenciaVO. A failed check does not stop processing. It appends
 * a Spanish message to a shared list and sets a flag, so a single call reports every problem it
 * reaches. When any check failed, the list is serialized back into an ErrorXML document stored on
 * the same result.
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.mapeador.xml.Autenticacion;
import com.pelraro.procesadorformatos.util.mapeador.xml.Consulta;
import com.pelraro.procesadorformatos.util.mapeador.xml.DetalleConsulta;
import com.pelraro.procesadorformatos.util.mapeador.xml.Domicilio;
import com.pelraro.procesadorformatos.util.mapeador.xml.Empleo;
import com.pelraro.procesadorformatos.util.mapeador.xml.ErrorXML;
import com.pelraro.procesadorformatos.util.mapeador.xml.Errores;
import com.pelraro.procesadorformatos.util.mapeador.xml.Persona;
import com.pelraro.procesadorformatos.vo.BioEvidenciaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.PreguntasVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.io.StreamException;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.ArrayTypePermission;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;
import java.util.ArrayList;
import java.util.Collection;
import org.apache.log4j.Logger;

/**
 * Holds no instance state besides the static logger. Each call creates its own XStream, list and
 * result objects, so calls do not share data through the converter.
 */
public class ConvertidorFormatos {

	/** Logger call formatos.**/
	private static Logger logger=Logger.getLogger("formatos.ConvertidorFormatos.class");
	
	/**
	 * regresa un solo objeto con todo tramado, desde el xml hasta texto plano
	 * @param xml es un texto
	 * @return superArrayVO objeto con todos los subobjetos necesarios
	 */
	public SuperArrayVO desentramaXMLX(String xml){
		//Variables
		boolean error=false;
		// errorF marks a failure to read the document's structure: a parse error, or an exception
		// while walking the tree. It is separate from error, which any single field check can set.
		// errorF skips the validation block and decides whether the error XML echoes header
		// fields.
		boolean errorF = false;
		// Collects every validation message in the order the checks run. The same raw list is
		// handed to Errores for serialization and stored on the result with setAl.
		ArrayList al = new ArrayList();
		SuperArrayVO superArrayVO=new SuperArrayVO();
		// Stays empty unless ProductoRequerido passes its length check, so every product "25"
		// branch below is taken only when that code was read successfully.
		String sProducto = "";
		
		//xStream format
		XStream xStream = new XStream(new DomDriver());
		// Starts by denying every type and then whitelists nulls, primitives, arrays, any
		// Collection, the three string types and the mapper package with all its subpackages (the
		// ** wildcard). fromXML can therefore only build those classes. A document naming any
		// other class throws, and the handlers below catch it.
		xStream.addPermission(NoTypePermission.NONE);
		xStream.addPermission(NullPermission.NULL);
		xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xStream.addPermission(ArrayTypePermission.ARRAYS);
		xStream.allowTypeHierarchy(Collection.class);
		xStream.allowTypes(new Class[]{String.class, StringBuffer.class, StringBuilder.class});
		xStream.allowTypesByWildcard(new String[]{"com.pelraro.procesadorformatos.util.mapeador.xml.**"});
		// With reference tracking off, XStream writes repeated objects out in full instead of as
		// reference paths, which is the form the error XML below is written in.
		xStream.setMode(XStream.NO_REFERENCES);
		// Lets XStream pick up annotations on mapped classes as it meets them during parsing, so
		// nested types without an explicit alias here can still be mapped.
		xStream.autodetectAnnotations(true);
		// This Consulta is only a placeholder. fromXML replaces it, and the validation below runs
		// only when that replacement succeeded.
		Consulta consulta=new Consulta();
		// The aliases map element names to the mapper classes. The root element must produce a
		// Consulta, or the cast below throws and falls into the generic handler.
		xStream.alias("Consulta", Consulta.class);
		xStream.alias("Domicilio", Domicilio.class);
		xStream.alias("DetalleConsulta", DetalleConsulta.class);
		xStream.alias("Autenticacion", Autenticacion.class);
		
		try{
			// Any failure here sets both flags, so the whole validation block is skipped and only
			// the parse message is reported.
			consulta=(Consulta)xStream.fromXML(xml);
		}catch(StreamException se) {
			logger.error("ConvertidorFormatos::desentramaXML::xStream::se::"+se.toString());
			// Keeps the message from one character past the start of "StreamException:". When that
			// marker is absent, indexOf returns -1, so substring starts at 0 and the full message
			// is kept.
			al.add("Error en la formacion del XML: "+se.getMessage().substring(se.getMessage().indexOf("StreamException:")+1,se.getMessage().length()));
			error=true;
			errorF=true;
		} catch(ConversionException ce) {
			logger.error("ConvertidorFormatos::desentramaXML::xStream::ce::"+ce.toString());
			// Keeps only the text before the first colon of the conversion message, dropping the
			// detail that follows it.
			al.add("Error en la formacion del XML: "+ce.getMessage().substring(0,ce.getMessage().indexOf(":")));
			error=true;
			errorF=true;
		} catch (Exception e){
			logger.error("ConvertidorFormatos::desentramaXML::xStream::e::"+e.toString());
			// Any other failure, including a root element of a different type failing the cast, is
			// reported with a fixed message and no detail.
			al.add("Error en la formacion del XML");
			error=true;
			errorF=true;
		}
				
		//val info
		if(!errorF){
			try{
				
				// Runs on the parsed tree before any getter below is read, so the checks see the
				// objects as it leaves them.
				consulta.preparaObjeto();
				logger.info("AVISOOOO!!!  antes de encabezado ");
				// Sizes the account storage in superArrayVO from the number of NumeroCuenta
				// entries. When CuentasReferencia or its list is absent, a message is added and
				// processing continues with the header.
				if (consulta.getPersonas().getPersona().get(0).getCuentasReferencia() != null && consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta() != null){
					superArrayVO.initCuenta(consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().size());
				}else{
					al.add("Se espera elemento NumeroCuenta en CuentasReferencia");
					error=true;
				}
				// The header collects fields from both Encabezado and DetalleConsulta. The same
				// object is attached to the result further down, and the account section still
				// writes CveTipoContrato to it afterwards.
				EncabezadoVO encabezadoVO=new EncabezadoVO();
				
				// Rule shared by the header and name fields: null or blank after trim gives a
				// "required" message, over the maximum gives a length message, otherwise the
				// trimmed text is stored. For example, "  0001234567 " trims to 10 characters and
				// is accepted, while 11 characters is rejected.
				if(consulta.getEncabezado().getClaveOtorgante()!=null && consulta.getEncabezado().getClaveOtorgante().toString().trim().length()>0){
					if(consulta.getEncabezado().getClaveOtorgante().toString().trim().length()<=10){
						encabezadoVO.setClaveOtorganteXML(consulta.getEncabezado().getClaveOtorgante().toString().trim());
					} else {
						al.add("La longitud de la clave del otorgante en el encabezado no es valida");
						error=true;
					}
				} else {
					al.add("La clave del otorgante es un campo requerido en el encabezado");
					error=true;
				}
				
				if(consulta.getEncabezado().getNombreUsuario()!=null && consulta.getEncabezado().getNombreUsuario().toString().trim().length()>0){
					if(consulta.getEncabezado().getNombreUsuario().toString().trim().length()<=12){
						encabezadoVO.setClaveUsuario(consulta.getEncabezado().getNombreUsuario().toString().trim());
					} else {
						al.add("La longitud del nombre de usuario no es valida");
						error=true;
					}
				} else {
					al.add("El nombre de usuario del otorgante es un campo requerido en el encabezado");
					error=true;
				}
				
				if(consulta.getEncabezado().getPassword()!=null && consulta.getEncabezado().getPassword().toString().trim().length()>0){
					if(consulta.getEncabezado().getPassword().toString().trim().length()<=16){
						encabezadoVO.setContrasenna(consulta.getEncabezado().getPassword().toString().trim());
					} else {
						al.add("La longitud del password no es valida");
						error=true;
					} 
				} else {
					al.add("El password es un campo requerido en el encabezado");
					error=true;
				}				
				
				// NPersCve is optional. A present value of up to 10 characters is parsed with
				// Integer.parseInt, so non-numeric text or a number above 2147483647 throws and
				// ends validation through the outer catch.
				if(consulta.getEncabezado().getNPersCve() != null && consulta.getEncabezado().getNPersCve().toString().trim().length()>0){
					if(consulta.getEncabezado().getNPersCve().toString().trim().length()<=10){
						encabezadoVO.setCvePersona(Integer.parseInt(consulta.getEncabezado().getNPersCve().toString().trim()));
					} else {
						al.add("La longitud del Nperscve no es valida");
						error=true;
					}
				}
				
				// FolioConsultaOtorgante is optional, up to 25 characters. It becomes the header's
				// NumeroReferencia, which the error XML echoes back as the folio.
				if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getFolioConsultaOtorgante()!=null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getFolioConsultaOtorgante().toString().trim().length()>0){
					if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getFolioConsultaOtorgante().toString().trim().length()<=25){
						encabezadoVO.setNumeroReferencia(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getFolioConsultaOtorgante().toString().trim());
					} else {
						al.add("La longitud del folio de la consulta del otorgante no es valida");
						error=true;
					}
				}
				
				System.out.println("Producto: "+consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getProductoRequerido());
				// ProductoRequerido is required and at most 2 characters. On failure TipoProducto
				// is set to "0" so the error XML still has a product value, and sProducto stays
				// empty so the non-"25" rules apply.
				if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getProductoRequerido()!=null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getProductoRequerido().toString().trim().length()>0){
					if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getProductoRequerido().toString().trim().length()<=2){
						encabezadoVO.setTipoProducto(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getProductoRequerido().toString().trim());
						sProducto = consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getProductoRequerido().toString().trim();
					} else {
						al.add("La longitud del producto requerido no es valida");
						error=true;
						encabezadoVO.setTipoProducto("0");
					}
				} else {
					al.add("El producto es un campo requerido en el detalle de consulta");
					error=true;
					encabezadoVO.setTipoProducto("0");
				}				
				// Product "25" uses defaults instead of errors. A missing currency or one longer
				// than 2 becomes "MX", a missing ImporteContrato or one over 9 characters becomes
				// "0", and a missing NumeroFirma or one over 25 becomes an empty string.
				if (sProducto.equalsIgnoreCase("25")) {
					if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getClaveUnidadMonetaria()!=null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getClaveUnidadMonetaria().toString().trim().length()>0  && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getClaveUnidadMonetaria().toString().trim().length()<3){
						encabezadoVO.setCveUnidadMonetaria(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getClaveUnidadMonetaria().toString().trim());
					}else{
						encabezadoVO.setCveUnidadMonetaria("MX");
					}
					
					if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getImporteContrato()!=null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getImporteContrato().toString().trim().length()>0  && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getImporteContrato().toString().trim().length()<=9){
						encabezadoVO.setImporteContrato(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getImporteContrato().toString().trim());
					}else{
						encabezadoVO.setImporteContrato("0");
					}
					
					if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroFirma()!=null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroFirma().toString().trim().length()>0  && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroFirma().toString().trim().length()<=25){
						encabezadoVO.setNumeroFirma(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroFirma().toString().trim());
					}else{
						encabezadoVO.setNumeroFirma("");
					}
				} else {			
					// Every other product requires the currency (max 2), the contract amount (max
					// 9) and the signature number (max 25), and reports each missing or too-long
					// value separately.
					if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getClaveUnidadMonetaria()!=null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getClaveUnidadMonetaria().toString().trim().length()>0){
						if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getClaveUnidadMonetaria().toString().trim().length()<=2){
							encabezadoVO.setCveUnidadMonetaria(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getClaveUnidadMonetaria().toString().trim());
						} else {
							al.add("La longitud de la unidad monetaria no es valida");
							error=true;
						}
					} else {
						al.add("La clave de la unidad monetaria es un campo requerido en el detalle de consulta");
						error=true;
					}			
								
					if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getImporteContrato()!=null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getImporteContrato().toString().trim().length()>0){
						if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getImporteContrato().toString().trim().length()<=9){
							encabezadoVO.setImporteContrato(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getImporteContrato().toString().trim());
						} else {
							al.add("La longitud del importe del contrato no es valida");
							error=true;
						}
					} else {
						al.add("El importe del contrato es un campo requerido en detalles consulta");
						error=true;
					}
					
					if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroFirma()!=null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroFirma().toString().trim().length()>0){
						if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroFirma().toString().trim().length()<=25){
							encabezadoVO.setNumeroFirma(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroFirma().toString().trim());
						} else {
							al.add("La longitud del numero de firma no es valida");
							error=true;
						}
					} else {
						al.add("El numero de firma es un campo requerido en detalles consulta");
						error=true;
					}
				}
					
				// NumeroSolicitud (max 10) and MedioConsulta (max 2) are optional. They are
				// checked only for length and stored trimmed.
				if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroSolicitud()!=null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroSolicitud().toString().trim().length()>0){
					if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroSolicitud().toString().trim().length()<=10){
						encabezadoVO.setNumeroSolicitud(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroSolicitud().toString().trim());
					} else {
						al.add("La longitud del numero de solicitud no es valida");
						error=true;
					}
				}
				
				if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getMedioConsulta()!=null && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getMedioConsulta().toString().trim().length()>0){
					if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getMedioConsulta().toString().trim().length()<=2){
						encabezadoVO.setTipoMedioConsulta(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getMedioConsulta().toString().trim());
					} else {
						al.add("La longitud del medio de consulta no es valida");
						error=true;
					}
				}
				
				// Attaching the header here publishes the shared object. Later writes to
				// encabezadoVO are still seen through superArrayVO because no copy is made.
				superArrayVO.setEncabezadoVO(encabezadoVO);
				
				logger.info("AVISOOOO!!!  antes de nombre ");
				// Slot index j or k pairs one address and one job per SolicitudVO. Slot 0 also
				// carries the name data and the authentication answers. The loops below use at
				// most the first three slots.
				SolicitudVO[] solicitudVO =new SolicitudVO[4];
				for(int i=0;i<3;i++){
					solicitudVO[i]= new SolicitudVO();
				}
				
				// Both surnames are required, trimmed and limited to 30 characters each.
				if(consulta.getPersonas().getPersona().get(0).getNombre().getApellidoPaterno()!=null && consulta.getPersonas().getPersona().get(0).getNombre().getApellidoPaterno().toString().trim().length()>0){
					if (consulta.getPersonas().getPersona().get(0).getNombre().getApellidoPaterno().toString().trim().length()<=30){
						solicitudVO[0].setApellPaterno(consulta.getPersonas().getPersona().get(0).getNombre().getApellidoPaterno().toString().trim());
					} else {
						al.add("La longitud del apellido paterno no es valida");
						error=true;
					}
				} else {
					al.add("El apellido paterno es un campo requerido en Nombre");
					error=true;
				}
				
				if(consulta.getPersonas().getPersona().get(0).getNombre().getApellidoMaterno()!=null && consulta.getPersonas().getPersona().get(0).getNombre().getApellidoMaterno().toString().trim().length()>0){
					if(consulta.getPersonas().getPersona().get(0).getNombre().getApellidoMaterno().toString().trim().length()<=30){
						solicitudVO[0].setApellMaterno(consulta.getPersonas().getPersona().get(0).getNombre().getApellidoMaterno().toString().trim());
					} else {
						al.add("La longitud del apellido materno no es valida");
						error=true;
					}
				} else {
					al.add("El apellido materno es un campo requerido en nombre");
					error=true;
				}
				
				// ApellidoAdicional may carry a suffix after '@'. The text after the first '@'
				// becomes NperscveScore and the text before it becomes the surname, so "LOPEZ@ 12"
				// gives surname "LOPEZ" and score "12". The 30-character limit applies to the
				// whole string before splitting.
				String bandScore=null;
				String apellAdic= null;
				if (consulta.getPersonas().getPersona().get(0).getNombre().getApellidoAdicional()!=null) {
					// The lower bound of 0 always holds, so a present but empty value is accepted
					// and stored as an empty surname.
					if(consulta.getPersonas().getPersona().get(0).getNombre().getApellidoAdicional().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getNombre().getApellidoAdicional().toString().trim().length()<=30){
						apellAdic = consulta.getPersonas().getPersona().get(0).getNombre().getApellidoAdicional().toString().trim();
						if(apellAdic.indexOf("@")>=0){
							bandScore = apellAdic.substring(apellAdic.indexOf("@")+1, apellAdic.length());
							apellAdic = apellAdic.substring(0, apellAdic.indexOf("@"));
						}
						solicitudVO[0].setApellAdicional(apellAdic);
						// Without an '@', bandScore stays null, and null is stored as the score.
						solicitudVO[0].setNperscveScore(bandScore!=null?bandScore.trim():bandScore);
					} else {
						al.add("La longitud del apellido adicional no es valida");
						error=true;
					}
				}
				
				// Nombres is required and limited to 50 characters. The whole trimmed text goes
				// into PrimerNombre without being split into separate names.
				if(consulta.getPersonas().getPersona().get(0).getNombre().getNombres()!=null && consulta.getPersonas().getPersona().get(0).getNombre().getNombres().toString().trim().length()>0){
					if(consulta.getPersonas().getPersona().get(0).getNombre().getNombres().toString().trim().length()<=50){
						solicitudVO[0].setPrimerNombre(consulta.getPersonas().getPersona().get(0).getNombre().getNombres().toString().trim());
					} else {
						al.add("La longitud de los nombres no es valida");
						error=true;
					}
				} else {
					al.add("El o los nombres son un campo obligatorio para nombre");
					error=true;
				}
				
				// The optional birth date must be exactly 10 characters before
				// Util.dConvierteFecha converts it. Any exception from the conversion is caught
				// here and reported as a format error instead of aborting the method.
				if(consulta.getPersonas().getPersona().get(0).getNombre().getFechaNacimiento()!=null){
					if(consulta.getPersonas().getPersona().get(0).getNombre().getFechaNacimiento().toString().trim().length()==10){
						try {
							solicitudVO[0].setFechaNac(Util.dConvierteFecha(consulta.getPersonas().getPersona().get(0).getNombre().getFechaNacimiento().toString().trim()));
						} catch(Exception efn){
							logger.debug("ConvertidorFormatos::desentramaXML::getFechaNacimiento::efn:: "+efn);
							al.add("Formato de fecha no valido para fecha de nacimiento");
							error=true;
						}
					} else {
						al.add("La longitud de la fecha no es valida");
						error=true;
					}
				}
				
				// The optional identity fields follow one rule. A present value up to its limit
				// (RFC 13, CURP 18, nationality 2, residence, marital status and sex 1, IFE key
				// 20) is stored trimmed, and an empty value passes because the lower bound of 0
				// always holds.
				if(consulta.getPersonas().getPersona().get(0).getNombre().getRFC()!=null){
					if(consulta.getPersonas().getPersona().get(0).getNombre().getRFC().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getNombre().getRFC().toString().trim().length()<=13){
						solicitudVO[0].setRfc(consulta.getPersonas().getPersona().get(0).getNombre().getRFC().toString().trim());
					} else {
						al.add("La longitud del RFC no es valida");
						error=true;
					}
				}
				
				if(consulta.getPersonas().getPersona().get(0).getNombre().getCURP()!=null){
					if(consulta.getPersonas().getPersona().get(0).getNombre().getCURP().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getNombre().getCURP().toString().trim().length()<=18){
						solicitudVO[0].setCurp(consulta.getPersonas().getPersona().get(0).getNombre().getCURP().toString().trim());
					} else {
						al.add("La longitud de la CURP no es valida");
						error=true;
					}
				}
				
				if(consulta.getPersonas().getPersona().get(0).getNombre().getNacionalidad()!=null){
					if(consulta.getPersonas().getPersona().get(0).getNombre().getNacionalidad().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getNombre().getNacionalidad().toString().trim().length()<=2){
						solicitudVO[0].setNac(consulta.getPersonas().getPersona().get(0).getNombre().getNacionalidad().toString().trim());
					} else {
						al.add("La longitud de la nacionalidad no es valida");
						error=true;
					}
				}
				
				if(consulta.getPersonas().getPersona().get(0).getNombre().getResidencia()!=null){
					if(consulta.getPersonas().getPersona().get(0).getNombre().getResidencia().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getNombre().getResidencia().toString().trim().length()<=1){
						solicitudVO[0].setResidencia(consulta.getPersonas().getPersona().get(0).getNombre().getResidencia().toString().trim());
					} else {
						al.add("La longitud del identificador de residencia no es valida");
						error=true;
					}
				}

				if(consulta.getPersonas().getPersona().get(0).getNombre().getEstadoCivil()!=null){
					if(consulta.getPersonas().getPersona().get(0).getNombre().getEstadoCivil().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getNombre().getEstadoCivil().toString().trim().length()<=1){
						solicitudVO[0].setEdoCivil(consulta.getPersonas().getPersona().get(0).getNombre().getEstadoCivil().toString().trim());
					} else {
						al.add("La longitud del estado civil no es valida");
						error=true;
					}
				}
				
				if(consulta.getPersonas().getPersona().get(0).getNombre().getSexo()!=null){
					if(consulta.getPersonas().getPersona().get(0).getNombre().getSexo().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getNombre().getSexo().toString().trim().length()<=1){
						solicitudVO[0].setSexo(consulta.getPersonas().getPersona().get(0).getNombre().getSexo().toString().trim());
					} else {
						al.add("La longitud del sexo no es valida");
						error=true;
					}
				}
				
				if(consulta.getPersonas().getPersona().get(0).getNombre().getClaveElectorIFE()!=null){
					if(consulta.getPersonas().getPersona().get(0).getNombre().getClaveElectorIFE().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getNombre().getClaveElectorIFE().toString().trim().length()<=20){
						solicitudVO[0].setCveIfe(consulta.getPersonas().getPersona().get(0).getNombre().getClaveElectorIFE().toString().trim());
					} else {
						al.add("La longitud de la clave de elector del IFE no es valida");
						error=true;
					}
				}
				
				// A dependents count of up to 2 characters is converted with new Integer, and its
				// exception is caught locally. Both "A" and an empty string throw
				// NumberFormatException and are reported as a number format error.
				if(consulta.getPersonas().getPersona().get(0).getNombre().getNumeroDependientes()!=null){
					if(consulta.getPersonas().getPersona().get(0).getNombre().getNumeroDependientes().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getNombre().getNumeroDependientes().toString().trim().length()<=2){
						try {
							solicitudVO[0].setNumDependientes(new Integer(consulta.getPersonas().getPersona().get(0).getNombre().getNumeroDependientes().toString().trim()));
						} catch(Exception end){
							logger.debug("ConvertidorFormatos::desentramaXML::getNumeroDependientes::end:: "+end);
							al.add("Formato de numero no valido para numero de dependientes");
							error=true;
						}
					} else {
						al.add("La longitud del numero de dependientes no es valida");
						error=true;
					}
				}
					
				
				
				// dom counts every Domicilio element, but only the first three are checked and
				// copied. The full count is still stored as ContadorDireccion, so five addresses
				// give a loop over 0 to 2 and a counter of 5.
				int dom = consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().size();
				logger.info("AVISOOOO!!!  antes de domicilio "+dom);
				for(int j=0;j<3 && j < dom; j++){
					// Direccion is required for each processed address and is limited to 80
					// characters. A present but empty value is accepted.
					if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDireccion()!=null){
						if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDireccion().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDireccion().toString().trim().length()<=80){
							solicitudVO[j].setDireccion(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDireccion().toString().trim());
						} else {
							al.add("La longitud de la direccion no es valida");
							error=true;
						}
					} else {
						al.add("El campo direccion es requerido en direccion");
						error=true;
					}
					
					if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getColoniaPoblacion()!=null){
						if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getColoniaPoblacion().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getColoniaPoblacion().toString().trim().length()<=65){
							solicitudVO[j].setColonia(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getColoniaPoblacion().toString().trim());
						} else {
							al.add("La longitud de la colonia/poblacion no es valida");
							error=true;
						}
					}

					// del and ciu record whether a non-empty delegacion/municipio or ciudad was
					// stored, and each address needs at least one of them. Delegacion accepts up
					// to 64 characters (strict less than 65), while ciudad accepts 65.
					boolean del=false;
					boolean ciu=false;
					if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDelegacionMunicipio()!=null){
						if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDelegacionMunicipio().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDelegacionMunicipio().toString().trim().length()<65){
							solicitudVO[j].setDelegMunic(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDelegacionMunicipio().toString().trim());
							
							if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDelegacionMunicipio().toString().trim().length()>0)
								del=true;
						} else {
							al.add("La longitud de la delegacion/municipio no es valida");
							error=true;
						}
					}
					
					if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCiudad()!=null){
						if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCiudad().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCiudad().toString().trim().length()<=65){
							solicitudVO[j].setCiudad(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCiudad().toString().trim());
						
							if (consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCiudad().toString().trim().length()>0)
								ciu=true;
						} else {
							al.add("La longitud de la ciudad no es valida");
							error=true;
						}
					}
					// When neither was given, one message is added. Forcing ciu to true keeps the
					// following check from adding a second one for the same address.
					if(!del&&!ciu){
						al.add("Si no se proporciona delegacion/municipio la ciudad es requerida");
						error=true;
						ciu=true;
					}
					if(!ciu&&!del){
						al.add("Si no proporciona ciudad la delegacion/municipio es requerida");
						error=true;
					}
					// Estado is required, 1 to 4 characters long, and must be accepted by
					// analizeEstado. A rejected state is not stored, so the postal code check
					// below reads whatever Estado the slot already holds.
					String edo=null;  
					if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getEstado()!=null){
						if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getEstado().toString().trim().length()>0 && consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getEstado().toString().trim().length()<=4){
							edo= consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getEstado().toString().trim();
							if(analizeEstado(edo))
							solicitudVO[j].setEstado(edo);
							else {
								al.add("El estado "+ edo +" no es valido en direccion");
								error=true;
							}
						} else {
							al.add("La longitud del estado no es valida");
							error=true;
						}
					} else {
						al.add("El estado es requerido en direccion");
						error=true;
					}
					// CP must be exactly 5 characters. It is stored before analizeCodigoPostal
					// checks it against the slot's state, so a code that check rejects is still
					// kept while the mismatch is reported.
					String cp=null;
					if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCP()!=null){
						if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCP().toString().trim().length()==5){
							cp = consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCP().toString().trim();
							solicitudVO[j].setCodigo(cp);
							if(!analizeCodigoPostal(cp,solicitudVO[j].getEstado())){
								al.add("El codigo postal no pertenece al Estado "+consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getEstado());
								error = true;
							}
						} else {
							al.add("La longitud del codigo postal no es valida");
							error=true;
						}
					} else{
						al.add("El codigo postal es un campo requerido en direccion");
						error=true;
					}
					
					// The optional residence date follows the birth date rule: exactly 10
					// characters, with conversion failures reported instead of thrown.
					if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getFechaResidencia()!=null){
						if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getFechaResidencia().toString().trim().length()==10){
							try {
								solicitudVO[j].setFechaResidencia(Util.dConvierteFecha(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getFechaResidencia().toString().trim()));
							} catch(Exception efr){
								logger.debug("ConvertidorFormatos::desentramaXML::getFechaResidencia::efr:: "+efr);
								al.add("Formato de fecha no valido para fecha de residencia");
								error=true;
							}
						} else {
							al.add("La longitud de la fecha de residencia no es valida");
							error=true;
						}
					}
					
					// Phone (max 20) and address type (max 1) are optional and stored trimmed. An
					// empty value is accepted for both.
					if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getNumeroTelefono()!=null){
						if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getNumeroTelefono().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getNumeroTelefono().toString().trim().length()<=20){
							solicitudVO[j].setNumTelefono(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getNumeroTelefono().toString().trim());
						} else {
							al.add("La longitud del numero telefonico no es valida");
							error=true;
						}
					}
					
					if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoDomicilio()!=null){
						if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoDomicilio().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoDomicilio().toString().trim().length()<=1){
							solicitudVO[j].setTipoDomicilio(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoDomicilio().toString().trim());
						} else {
							al.add("La longitud del tipo de domicilio no es valdia");
							error=true;
						}
					}
					
					// A non-blank TipoAsentamiento of up to 2 characters is converted to Integer.
					// Non-numeric text such as "A1" lands in the local catch and is reported as a
					// number format error.
					if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoAsentamiento()!=null && consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoAsentamiento().toString().trim().length()>0){
						if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoAsentamiento().toString().trim().length()<=2){
							try {
								solicitudVO[j].setTipoRes(new Integer(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoAsentamiento().toString().trim()));
							} catch(Exception eta){
								if(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoAsentamiento().toString().trim().length()==0)
									continue;
								al.add("Formato de numero no valido para tipo de asentamiento");
								error=true;
							}
						} else {
							al.add("La longitud del tipo de asentamiento no es valida");
							error=true;
						}
					}
				}//for
				
				
				// emp is the job count used for the counter. For product "25" at least one Empleo
				// element is needed: with none, get(0) throws and the outer catch reports a
				// structural error.
				int emp = consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().size();
				logger.info("AVISOOOO!!!  antes de empleo "+emp);
				if (sProducto.equalsIgnoreCase("25")) {
					{
						// Product "25" processes only job 0, into slot 0. Company name (1 to 60),
						// puesto (1 to 60) and monthly salary are mandatory. Missing address and
						// phone become empty strings, and the other job fields stay optional.
						for(int k=0; k < 1;k++){					
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNombreEmpresa()!=null){
								if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNombreEmpresa().toString().trim().length()>0 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNombreEmpresa().toString().trim().length()<=60){
									solicitudVO[k].setNombreEmpresa(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNombreEmpresa().toString().trim());
								} else {
									al.add("La longitud del nombre de la empresa no es valida");
									error=true;
								}
							}else {
								al.add("Empresa de Empleo Requerida");
								error=true;
							}
							
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDireccion()!=null){
								if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDireccion().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDireccion().toString().trim().length()<=80){
									solicitudVO[k].setDireccionEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDireccion().toString().trim());
								} else {
									al.add("La longitud de la direccion del empleo no es valida");
									error=true;
								}
							} else {
								solicitudVO[k].setDireccionEmp("");
							}
							
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getColoniaPoblacion()!=null){
								if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getColoniaPoblacion().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getColoniaPoblacion().toString().trim().length()<=65){
									solicitudVO[k].setColoniaEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getColoniaPoblacion().toString().trim());
								} else {
									al.add("La longitud de la colonia/poblacion del empleo no es valida");
									error=true;
								}
							}
							
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDelegacionMunicipio()!=null){
								if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDelegacionMunicipio().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDelegacionMunicipio().toString().trim().length()<=65){
									solicitudVO[k].setDelegMunicEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDelegacionMunicipio().toString().trim());
								} else {
									al.add("La longitud de la delegacion/municpio del empleo no es valida");
									error=true;
								}
							}
							
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCiudad()!=null){
								if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCiudad().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCiudad().toString().trim().length()<=65){
									solicitudVO[k].setCiudadEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCiudad().toString().trim());
								} else {
									al.add("La longitud de la ciudad del empleo no es valida");
									error=true;
								}
							}
							
							String edoEmp=null;  
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado()!=null){
								// The employer's state follows the address rule through
								// analizeEstado, but here it is optional and an empty value
								// reaches analizeEstado instead of being rejected for length.
								if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado().toString().trim().length()<=4){
									edoEmp= consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado().toString().trim();
									if(analizeEstado(edoEmp))
									solicitudVO[k].setEstadoEmp(edoEmp);
									else {
										al.add("El estado "+ edoEmp +" no es valido en empleo");
										error=true;
									}
								} else {
									al.add("La longitud del estado del empleo no es valida");
									error=true;
								}
							}
							
							String cpEmp=null;
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCP()!=null){
								if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCP().toString().trim().length()==5){
									cpEmp = consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCP().toString().trim();
									solicitudVO[k].setCodigoEmp(cpEmp);
									// The employer's postal code is stored first and then checked
									// against the slot's EstadoEmp. A mismatch adds a message but
									// keeps the stored code.
									if(!analizeCodigoPostal(cpEmp,solicitudVO[k].getEstadoEmp())){
										al.add("El codigo postal del empleo no pertenece al Estado "+consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado());
										error = true;
									}
								} else {
									al.add("La longitud del codigo postal del empleo no es valida");
									error=true;
								}
							}
							
							
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNumeroTelefono()!=null){
								// A present job phone must be 5 to 20 characters after trimming.
								// An absent one is stored as an empty string so the slot always
								// has a value.
								if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNumeroTelefono().toString().trim().length()>4 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNumeroTelefono().toString().trim().length()<=20){
									solicitudVO[k].setNumTelefonoEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNumeroTelefono().toString().trim());
								} else {
									al.add("La longitud del telefono del empleo no es valida");
									error=true;
								}
							} else {
								solicitudVO[k].setNumTelefonoEmp("");
							}
							
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getExtension()!=null){
								// For Extension only the 8-character upper bound is enforced,
								// because the untrimmed length is always at least 0.
								if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getExtension().length()>=0 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getExtension().toString().trim().length()<=8){
									solicitudVO[k].setNumExtensionEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getExtension().toString().trim());
								} else {
									al.add("La longitud de la extension del empleo no es valida");
									error=true;
								}
							}
							
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFax()!=null){
								// A present fax must be 5 to 20 characters. An absent fax leaves
								// the slot's field unset.
								if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFax().toString().trim().length()>4 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFax().toString().trim().length()<=20){
									solicitudVO[k].setNumFaxEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFax().toString().trim());
								} else {
									al.add("La longitud del fax del empleo no es valida");
									error=true;
								}
							}
							
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getPuesto()!=null){
								if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getPuesto().toString().trim().length()>0 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getPuesto().toString().trim().length()<=60){
									solicitudVO[k].setPuesto(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getPuesto().toString().trim());
								} else {
									al.add("La longitud del puesto del empleo no es valida");
									error=true;
								}
							} else {
								al.add("Puesto de Empleo es Requerido");
								error=true;
							}
							
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaContratacion()!=null){
								if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaContratacion().toString().trim().length()==10){
									try {
										solicitudVO[k].setFechaContratacion(Util.dConvierteFecha(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaContratacion().toString().trim()));
									} catch(Exception efc){
										logger.debug("ConvertidorFormatos::desentramaXML::getFechaContratacion::efc:: "+efc);
										al.add("Formato de fecha no valido para fecha de contratacion de empleo");
										error=true;
									}
								} else {
									al.add("La longitud de la fecha de contratacion de empleo no es valida");
									error=true;
								}
							}
							    
							// A present ClaveMoneda must be exactly 2 characters. It is stored on
							// the job's slot as CveUnidadMonetaria, separate from the header
							// currency.
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getClaveMoneda() != null){
								if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getClaveMoneda().toString().trim().length() == 2){
									solicitudVO[k].setCveUnidadMonetaria(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getClaveMoneda().toString().trim());
								} else {
									al.add("La longitud de clave moneda del empleo no es valida");
									error=true;
								}
							}
							
							logger.info("INICIA XML----"+consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual());
							// For product "25" the salary must be present, non-empty and made only
							// of digits. Nine digits at most keeps it inside int range:
							// "999999999" converts, since the int maximum is 2147483647.
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual()!=null){
								if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual().toString().trim().length()<=9){
									if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual().toString().trim().length()>0) {
										if (consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual().toString().matches("([0-9])*")){
											solicitudVO[k].setSueldo(new Integer(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual().toString().trim()));
										}else {
											al.add("El salario mensual de empleo contiene datos invalidos");
											error=true;
										}
									}else{
										al.add("El salario mensual de empleo es obligatorio");
										error=true;
									}
								} else {
									al.add("La longitud del salario mensual de empleo no es valida");
									error=true;
								}								
							} else {
								al.add("Salario mensual de empleo es Requerido");
								error=true;
							}
							
							// The optional last-day date follows the same 10-character rule with
							// locally caught conversion errors.
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaUltimoDiaEmpleo()!=null){
								if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaUltimoDiaEmpleo().toString().trim().length()==10){
									try {
										solicitudVO[k].setFechaUltDia(Util.dConvierteFecha(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaUltimoDiaEmpleo().toString().trim()));
									} catch(Exception efude){
										logger.debug("ConvertidorFormatos::desentramaXML::getFechaUltimoDiaEmpleo::efude:: "+efude);
										al.add("Formato de fecha no valido para fecha ultimo dia laborado");
										error=true;
									}
								} else {
									al.add("La longitud de la fecha ultimo dia de empleo no es valida");
									error=true;
								}
							}
						}
					}
				} else { 
					// Other products copy up to three jobs into slots 0 to 2, and every job field
					// is optional. The company name limit is 40 here instead of 60, and an empty
					// name or puesto is accepted.
					emp = consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().size();
					logger.info("AVISOOOO!!!  antes de empleo "+emp);
					for(int k=0; k < 3 && k < emp;k++){					
						if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNombreEmpresa()!=null){
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNombreEmpresa().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNombreEmpresa().toString().trim().length()<=40){
								solicitudVO[k].setNombreEmpresa(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNombreEmpresa().toString().trim());
							} else {
								al.add("La longitud del nombre de la empresa no es valida");
								error=true;
							}
						}
						
						if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDireccion()!=null){
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDireccion().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDireccion().toString().trim().length()<=80){
								solicitudVO[k].setDireccionEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDireccion().toString().trim());
							} else {
								al.add("La longitud de la direccion del empleo no es valida");
								error=true;
							}
						} else {
							solicitudVO[k].setDireccionEmp("");
						}
						
						if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getColoniaPoblacion()!=null){
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getColoniaPoblacion().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getColoniaPoblacion().toString().trim().length()<=65){
								solicitudVO[k].setColoniaEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getColoniaPoblacion().toString().trim());
							} else {
								al.add("La longitud de la colonia/poblacion del empleo no es valida");
								error=true;
							}
						}
						
						if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDelegacionMunicipio()!=null){
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDelegacionMunicipio().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDelegacionMunicipio().toString().trim().length()<=65){
								solicitudVO[k].setDelegMunicEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDelegacionMunicipio().toString().trim());
							} else {
								al.add("La longitud de la delegacion/municpio del empleo no es valida");
								error=true;
							}
						}
						
						if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCiudad()!=null){
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCiudad().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCiudad().toString().trim().length()<=65){
								solicitudVO[k].setCiudadEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCiudad().toString().trim());
							} else {
								al.add("La longitud de la ciudad del empleo no es valida");
								error=true;
							}
						}
						
						String edoEmp=null;  
						if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado()!=null){
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado().toString().trim().length()<=4){
								edoEmp= consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado().toString().trim();
								if(analizeEstado(edoEmp))
								solicitudVO[k].setEstadoEmp(edoEmp);
								else {
									al.add("El estado "+ edoEmp +" no es valido en empleo");
									error=true;
								}
							} else {
								al.add("La longitud del estado del empleo no es valida");
								error=true;
							}
						}
						
						String cpEmp=null;
						if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCP()!=null){
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCP().toString().trim().length()==5){
								cpEmp = consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCP().toString().trim();
								solicitudVO[k].setCodigoEmp(cpEmp);
								if(!analizeCodigoPostal(cpEmp,solicitudVO[k].getEstadoEmp())){
									al.add("El codigo postal del empleo no pertenece al Estado "+consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado());
									error = true;
								}
							} else {
								al.add("La longitud del codigo postal del empleo no es valida");
								error=true;
							}
						}
						
						
						if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNumeroTelefono()!=null){
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNumeroTelefono().toString().trim().length()>4 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNumeroTelefono().toString().trim().length()<=20){
								solicitudVO[k].setNumTelefonoEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNumeroTelefono().toString().trim());
							} else {
								al.add("La longitud del telefono del empleo no es valida");
								error=true;
							}
						} else {
							solicitudVO[k].setNumTelefonoEmp("");
						}
						
						if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getExtension()!=null){
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getExtension().length()>=0 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getExtension().toString().trim().length()<=8){
								solicitudVO[k].setNumExtensionEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getExtension().toString().trim());
							} else {
								al.add("La longitud de la extension del empleo no es valida");
								error=true;
							}
						}
						
						if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFax()!=null){
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFax().toString().trim().length()>4 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFax().toString().trim().length()<=20){
								solicitudVO[k].setNumFaxEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFax().toString().trim());
							} else {
								al.add("La longitud del fax del empleo no es valida");
								error=true;
							}
						}
						
						if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getPuesto()!=null){
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getPuesto().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getPuesto().toString().trim().length()<=60){
								solicitudVO[k].setPuesto(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getPuesto().toString().trim());
							} else {
								al.add("La longitud del puesto del empleo no es valida");
								error=true;
							}
						} else {
							// An absent puesto is stored as an empty string rather than being
							// reported, unlike the product "25" branch.
							solicitudVO[k].setPuesto("");
						}
						
						if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaContratacion()!=null){
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaContratacion().toString().trim().length()==10){
								try {
									solicitudVO[k].setFechaContratacion(Util.dConvierteFecha(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaContratacion().toString().trim()));
								} catch(Exception efc){
									logger.debug("ConvertidorFormatos::desentramaXML::getFechaContratacion::efc:: "+efc);
									al.add("Formato de fecha no valido para fecha de contratacion de empleo");
									error=true;
								}
							} else {
								al.add("La longitud de la fecha de contratacion de empleo no es valida");
								error=true;
							}
						}
						
						if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getClaveMoneda() != null){
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getClaveMoneda().toString().trim().length() == 2){
								solicitudVO[k].setCveUnidadMonetaria(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getClaveMoneda().toString().trim());
							} else {
								al.add("La longitud de clave moneda del empleo no es valida");
								error=true;
							}
						}
						
						logger.info("INICIA XML----"+consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual());
						// Here the salary has no digit check. A non-empty value up to 9 characters
						// goes straight to new Integer outside any local catch, so non-numeric
						// text ends validation in the outer catch, and an absent salary is stored
						// as 0.
						if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual()!=null){
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual().toString().trim().length()<=9){
								if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual().toString().trim().length()>0)
									solicitudVO[k].setSueldo(new Integer(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual().toString().trim()));
							} else {
								al.add("La longitud del salario mensual de empleo no es valida");
								error=true;
							}
						} else {
							solicitudVO[k].setSueldo(0);
						}
						
						if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaUltimoDiaEmpleo()!=null){
							if(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaUltimoDiaEmpleo().toString().trim().length()==10){
								try {
									solicitudVO[k].setFechaUltDia(Util.dConvierteFecha(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaUltimoDiaEmpleo().toString().trim()));
								} catch(Exception efude){
									logger.debug("ConvertidorFormatos::desentramaXML::getFechaUltimoDiaEmpleo::efude:: "+efude);
									al.add("Formato de fecha no valido para fecha ultimo dia laborado");
									error=true;
								}
							} else {
								al.add("La longitud de la fecha ultimo dia de empleo no es valida");
								error=true;
							}
						}
					}// for 
				}// else
				
				// A single Empleo for which vacio() returns true counts as zero jobs, so
				// ContadorEmpleo reports 0 instead of 1.
				if (emp == 1 &&  consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(0).vacio()) {
					emp = 0;
				}
				
				// The address and job counters are stored next to the slot array so consumers know
				// how many slots carry data.
				superArrayVO.setContadorDireccion(dom);
				superArrayVO.setContadorEmpleo(emp);
				superArrayVO.setSolicitudVO(solicitudVO);
				
				// cue is the number of account references, raised from 0 to 1 so that cuentaVO[0]
				// always exists for the account type and authentication steps below.
				int cue = consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().size();
				if (cue==0) cue=1;
				
				CuentaVO[] cuentaVO=new CuentaVO[cue];
				cuentaVO[0]= new CuentaVO();
				// For product "25", a missing TipoCuenta gives contract type "F". A present value
				// of up to 2 characters goes into both account 0 and the header, and a longer one
				// is ignored without a message.
				if (sProducto.equalsIgnoreCase("25")) {					
					if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta()!=null){
						if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta().toString().trim().length()<=2){
							cuentaVO[0].setTipoCta(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta().toString().trim());
							encabezadoVO.setCveTipoContrato(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta().toString().trim());
						}
					}else{
						encabezadoVO.setCveTipoContrato("F");
					}
				} else {
					// Other products require TipoCuenta, with the same 2-character limit. A longer
					// value is also ignored without a message.
					if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta()!=null){
						if(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta().toString().trim().length()<=2){
							cuentaVO[0].setTipoCta(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta().toString().trim());
							encabezadoVO.setCveTipoContrato(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta().toString().trim());
						}
					}else{
						al.add("El tipo de cuenta es requerido en detalle de consulta");
						error=true;
					}
				}
				
				// Creates the remaining CuentaVO objects and copies each NumeroCuenta of up to 25
				// characters. The size check covers the padded case where cue was raised to 1, and
				// a null entry leaves NoCuenta unset.
				for(int l=0; l<cue;l++){
					if(l!=0) cuentaVO[l]= new CuentaVO();
					if(consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().size()>l)
						if(consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().get(l)!=null){
							if(consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().get(l).length()>=0 && consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().get(l).toString().trim().length()<=25){
								cuentaVO[l].setNoCuenta(consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().get(l).toString().trim());
							} else {
								al.add("La longitud del numero de referencia no es valida");
								error=true;
							}
						}
				}
				
				superArrayVO.setContadorCuenta(cue);
				superArrayVO.setCuentaVO(cuentaVO);
				
							
				// The three question slots are fixed: index 0 is the credit card, 1 the mortgage
				// and 2 the auto loan. They are filled first from an encoded account number and
				// then from the Preguntas element, whose values overwrite the earlier ones.
				PreguntasVO[] preguntasVO= new PreguntasVO[3];
				for(int i=0;i<3;i++){
					preguntasVO[i]=new PreguntasVO();
				}
				
				
				//Si es USuario de Autenticacion Segura
				logger.info("clave otorgante para autenticar "+encabezadoVO.getClaveOtorganteXML().substring(0,5)+ " cuentaVO[0].getNoCuenta() " + cuentaVO[0].getNoCuenta());
				// When the otorgante key starts with "00009" and account 0 is exactly 7
				// characters, the account number encodes the answers. Character 0 is the card
				// flag, characters 1 to 4 are the card digits, character 5 is the mortgage flag
				// and character 6 is the auto flag, with "1" meaning "V". For example, "1123401"
				// gives card V with digits "1234", mortgage F and auto V.
				if (cuentaVO[0].getNoCuenta() != null) {
					logger.info("clave otorgante para autenticar PASE "+encabezadoVO.getClaveOtorganteXML().substring(0,5)+ " cuentaVO[0].getNoCuenta().length " + cuentaVO[0].getNoCuenta().length());
					if (encabezadoVO.getClaveOtorganteXML().substring(0,5).equals("00009")){
						//Si usuario de autenticacion segura esta bien formada la cadena de acciones
						if (cuentaVO[0].getNoCuenta().length() == 7){
							//marca la consulta como de autenticacion
								superArrayVO.setAutenticacion(true);
								if (cuentaVO[0].getNoCuenta().substring(0,1).equals("1")){
									solicitudVO[0].setCuentaConTDC("V");
									preguntasVO[0].setIdPregunta(1);
									preguntasVO[0].setVfPregunta("V");
									preguntasVO[0].setReferencia(cuentaVO[0].getNoCuenta().substring(1,5));
									solicitudVO[0].setCuatroDigitos(cuentaVO[0].getNoCuenta().substring(1,5));
								}else{
									solicitudVO[0].setCuentaConTDC("F");
									preguntasVO[0].setIdPregunta(1);
									preguntasVO[0].setVfPregunta("F");
								}
								// A "V" mortgage or auto answer decoded from the account number
								// gets the fixed reference "0000", while an "F" answer gets no
								// reference.
								if (cuentaVO[0].getNoCuenta().substring(5,6).equals("1")){
									solicitudVO[0].setCreditoHipotecario("V");
									preguntasVO[1].setIdPregunta(2);
									preguntasVO[1].setVfPregunta("V");
									preguntasVO[1].setReferencia("0000");
								}else{
									solicitudVO[0].setCreditoHipotecario("F");
									preguntasVO[1].setIdPregunta(2);
									preguntasVO[1].setVfPregunta("F");
								}
								if (cuentaVO[0].getNoCuenta().substring(6,7).equals("1")){
									solicitudVO[0].setCreditoAutomotriz("V");
									preguntasVO[2].setIdPregunta(3);
									preguntasVO[2].setVfPregunta("V");
									preguntasVO[2].setReferencia("0000");
								}else{
									solicitudVO[0].setCreditoAutomotriz("F");
									preguntasVO[2].setIdPregunta(3);
									preguntasVO[2].setVfPregunta("F");
								}
						}
					}
				}
				
				// tdc becomes true only when the card answer is "V". The card-number checks below
				// report problems only in that case.
				boolean tdc=false;
				try {
					// A TarjetaDeCredito element marks the query as authentication even when its
					// children are absent. Tiene is limited to one character measured before
					// trimming, and any value other than "V" or "F" is coerced to "F", so "S"
					// becomes "F".
					if(consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito()!=null){
					//marca la consulta como de autenticacion
						superArrayVO.setAutenticacion(true);
						if(consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getTiene()!=null 
								|| consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getNumeroCuenta()!=null
								|| consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getLimiteCredito()!=null) { 
							preguntasVO[0].setIdPregunta(1);
						
							if(consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getTiene()!=null){
								if(consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getTiene().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getTiene().length()<=1){
									String aux = consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getTiene().trim();
									if (!aux.equals("V") && !aux.equals("F")) aux = "F";
									solicitudVO[0].setCuentaConTDC(aux);
									preguntasVO[0].setIdPregunta(1);
									preguntasVO[0].setVfPregunta(aux);
									if (aux.equals("V")) tdc=true;
								} else {
									al.add("La longitud de tiene tarjeta de credito no es valida");
									error=true;
								}
							}else{
								al.add("Tiene es un campo requerido en tarjeta de credito");
								error=true;
							}						
						
							if(consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getNumeroCuenta()!=null){
								// A card number of 4 to 25 characters is stored whole, both as the
								// question reference and as CuatroDigitos. Outside that range, or
								// when absent, it is an error only if the card answer is "V".
								if(consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getNumeroCuenta().toString().trim().length()>=4 && consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getNumeroCuenta().toString().trim().length()<=25){
									preguntasVO[0].setReferencia(consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getNumeroCuenta().toString().trim());
									solicitudVO[0].setCuatroDigitos(consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getNumeroCuenta().toString().trim());
								} else {
									if(tdc){
										al.add("La longitud del numero de cuenta no es valida");
										error=true;
									}
								}
							}else{
								if(tdc){
									al.add("El numero de cuenta es un campo requerido en tarjeta de credito");
									error=true;
								}
							}
							
							// A non-empty limit of up to 9 trimmed characters is parsed as a long
							// from the value as read, so a 9-digit limit fits easily in a long.
							if(consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getLimiteCredito()!=null){
								if(consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getLimiteCredito().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getLimiteCredito().toString().trim().length()<=9){
									if(consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getLimiteCredito().toString().trim().length()>0) {
										preguntasVO[0].setLimiteCredito(Long.parseLong(consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getLimiteCredito().toString()));
									}
								}else{
									al.add("La longitud del limite de credito no es valida");
									error=true;
								}
							}
						}
					} 
				} catch (Exception e){}
				
				 
				try {
					// A CreditoHipotecario element also marks authentication. Tiene is coerced to
					// "V" or "F" as for the card, and NumeroContrato of up to 25 characters
					// becomes the mortgage reference. Exceptions in this block are logged at debug
					// level along with the current error flag.
					if(consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario()!=null){
					//marca la consulta como de autenticacion
						superArrayVO.setAutenticacion(true);
						if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getTiene()!=null 
							|| consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getNumeroContrato()!=null) {
								preguntasVO[1].setIdPregunta(2);
						
								if(consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getTiene()!=null){
									if(consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getTiene().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getTiene().toString().trim().length()<=1){
										String aux = consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getTiene().trim();
										if (!aux.equals("V") && !aux.equals("F")) aux = "F";
										solicitudVO[0].setCreditoHipotecario(aux);
										preguntasVO[1].setIdPregunta(2);
										preguntasVO[1].setVfPregunta(aux);
									} else {
										al.add("La longitud de tiene credito hipotecario no es valida");
										error=true;
									}
								}else{
									al.add("Tiene es un campo requerido en credito hipotecario");
									error=true;
								}
						
								if(consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getNumeroContrato()!=null){
									if(consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getNumeroContrato().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getNumeroContrato().toString().trim().length()<=25){
										preguntasVO[1].setReferencia(consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getNumeroContrato().toString().trim());
									} else {
										al.add("La longitud del numero de contrato no es valida");
										error=true;
									}
								}
						}
					} 
				} catch (Exception e){
					logger.debug("Catch Hipotecario , error: "+error);
				}
				
				try {
					// A CreditoAutomotriz element follows the mortgage rules into question slot 2
					// and the slot-0 CreditoAutomotriz answer, with its own debug log when an
					// exception is caught.
					if(consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz()!=null){
					//marca la consulta como de autenticacion
						superArrayVO.setAutenticacion(true);
						if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getTiene()!=null 
							|| consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getNumeroContrato()!=null) {
								preguntasVO[2].setIdPregunta(3);
						
								if(consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getTiene()!=null){
									if(consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getTiene().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getTiene().toString().trim().length()<=1){
										String aux = consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getTiene().toString().trim();
										if (!aux.equals("V") && !aux.equals("F")) aux = "F";
										solicitudVO[0].setCreditoAutomotriz(aux);
										preguntasVO[2].setIdPregunta(3);
										preguntasVO[2].setVfPregunta(aux);
									} else {
										al.add("La longitud de tiene credito automotriz no es valida");
										error=true;
									}
								}else{
									al.add("Tiene es un campo requerido en credito automotriz");
									error=true;
								}
						
								if(consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getNumeroContrato()!=null){
									if(consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getNumeroContrato().toString().trim().length()>=0 && consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getNumeroContrato().toString().trim().length()<=25){
										preguntasVO[2].setReferencia(consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getNumeroContrato().toString().trim());
									} else {
										al.add("La longitud del numero de contrato no es valida");
										error=true;
									}
								}
						}
					} 
				} catch (Exception e){
					logger.debug("Catch Automotriz , error: "+error);
				}
				
				// The question slots are attached even when no authentication data was given, so
				// consumers always receive three PreguntasVO objects.
				superArrayVO.setPreguntasVO(preguntasVO);
				
				//Seccion de evidencia
				if(consulta.getPersonas().getPersona().get(0).getBioEvidencia()!=null){
					BioEvidenciaVO bioEvidenciaVO= new BioEvidenciaVO();
					bioEvidenciaVO.setBioId(Integer.parseInt(consulta.getPersonas().getPersona().get(0).getBioEvidencia().getBioId()));
					bioEvidenciaVO.setBioMuestra(consulta.getPersonas().getPersona().get(0).getBioEvidencia().getBioMuestra());
					bioEvidenciaVO.setBioTipo(Integer.parseInt(consulta.getPersonas().getPersona().get(0).getBioEvidencia().getBioTipo()));
					bioEvidenciaVO.setConsentimiento(consulta.getPersonas().getPersona().get(0).getBioEvidencia().getConsentimiento());
					superArrayVO.setBioEvidenciaVO(bioEvidenciaVO);
				}
				
			} catch(Exception eGen){
				eGen.printStackTrace();
				logger.error("ConvertidorFormatos::desentramaXML::e"+eGen.toString());
				// Any uncaught failure during extraction, such as a missing Nombre element or an
				// unparsable number, is reported as a structural error. Setting errorF means the
				// error XML omits the header fields. Messages added before the failure stay in al.
				al.add("Error en la estructura del XML ");
				error=true;
				errorF=true;
			}
		}
				
		//error
		if (error){
			ErrorXML errorXML=new ErrorXML();
			// Only after extraction has completed are the otorgante key, folio and product echoed
			// back. Each absent value becomes an empty StringBuffer rather than null.
			if (!errorF){
				if (superArrayVO.getEncabezadoVO().getClaveOtorganteXML()!=null)
					errorXML.setClaveOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getClaveOtorganteXML()));
				else
					errorXML.setClaveOtorgante(new StringBuffer());
				if (superArrayVO.getEncabezadoVO().getNumeroReferencia()!=null)
					errorXML.setFolioConsultaOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getNumeroReferencia()));
				else 
					errorXML.setFolioConsultaOtorgante(new StringBuffer());
				if (superArrayVO.getEncabezadoVO().getTipoProducto()!=null)
					errorXML.setProductoRequerido(new StringBuffer(superArrayVO.getEncabezadoVO().getTipoProducto()));
				else 
					errorXML.setProductoRequerido(new StringBuffer());
			}else{
				// For structural failures only the ErrorF flag is recorded, and errorXML keeps no
				// header fields.
				superArrayVO.setErrorF(errorF);
			}
			logger.info("Lenght Err Array: "+al.size());
			Errores ers= new Errores();
			ers.setDescripcionError(al);
			errorXML.setErrores(ers);
			// The error classes' annotations are registered explicitly before serializing, so
			// their element mapping applies to this toXML call on the same XStream instance.
			xStream.processAnnotations(Errores.class);
			xStream.processAnnotations(ErrorXML.class);
			StringBuffer errXML=new StringBuffer();
			// The declaration names ISO-8859-1, but toXML returns a String, so the byte encoding
			// actually used is decided wherever that text is written out.
			errXML.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n").append(xStream.toXML(errorXML));
			superArrayVO.setXmlError(errXML);
			// Both flags are set together, so callers can test either one to tell that the VO data
			// may be incomplete.
			superArrayVO.setErrorXML(true);
			superArrayVO.setError(true);
			superArrayVO.setAl(al);
		}
		
		// Returned on success and failure alike. On failure, the VO fields reached before the
		// failing checks may be partly filled, and the error flags mark the result as incomplete.
		return superArrayVO;
	}

}
